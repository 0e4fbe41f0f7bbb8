package app.orders

internal object ThrowableToRefreshState : (Throwable) -> ErrorChanges {
    override fun invoke(value: Throwable) = ErrorChanges()
}
