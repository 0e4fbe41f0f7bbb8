package app.orders

internal object BooleanToReadyState : (Boolean) -> IdleChanges {
    override fun invoke(value: Boolean) = IdleChanges()
}
