package app.orders

/**
 * Maps any Boolean to an empty ErrorChanges and ignores the value.
 */
internal object SuccessChangesMapper : (Boolean) -> PartialStateChanges.ErrorChanges {
    override fun invoke(it: Boolean): PartialStateChanges.ErrorChanges =
        PartialStateChanges.ErrorChanges()
}
