package app.orders

internal object BooleanToBusyState : (Boolean) -> BusyChanges {
    override fun invoke(value: Boolean) = BusyChanges()
}
