package app.orders

/**
 * Ignores its input and emits IdleErrorChanges with the flag fixed at construction.
 */
internal class SavedFlagMapper(
    private val saved: Boolean
) : (Boolean) -> PartialStateChanges.IdleErrorChanges {
    override fun invoke(exists: Boolean): PartialStateChanges.IdleErrorChanges =
        PartialStateChanges.IdleErrorChanges(saved)
}
