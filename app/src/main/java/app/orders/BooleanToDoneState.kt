package app.orders

internal object BooleanToDoneState : (Boolean) -> DoneChanges {
    override fun invoke(value: Boolean) = DoneChanges()
}
