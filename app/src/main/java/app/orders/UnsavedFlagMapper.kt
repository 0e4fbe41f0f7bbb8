package app.orders

internal object UnsavedFlagMapper : (Boolean) -> PartialStateChanges.SavedFlagChanges {
    override fun invoke(it: Boolean): PartialStateChanges.SavedFlagChanges =
        PartialStateChanges.SavedFlagChanges(false)
}
