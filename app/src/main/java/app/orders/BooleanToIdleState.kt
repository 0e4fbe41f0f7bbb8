package app.orders

internal object BooleanToIdleState : (Boolean) -> IdleChanges {
    override fun invoke(value: Boolean) = IdleChanges()
}
