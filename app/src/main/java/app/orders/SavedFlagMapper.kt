package app.orders

internal class SavedFlagMapper(
    private val saved: Boolean
) : (Boolean) -> PartialStateChanges.SavedFlagChanges {
    override fun invoke(exists: Boolean): PartialStateChanges.SavedFlagChanges =
        PartialStateChanges.SavedFlagChanges(saved)
}
