package app.orders

internal object BooleanToRefreshState : (Boolean) -> ErrorChanges {
    override fun invoke(value: Boolean) = ErrorChanges()
}
