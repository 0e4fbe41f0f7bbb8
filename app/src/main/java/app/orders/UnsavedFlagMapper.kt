package app.orders

/**
 * Ignores its input and always emits IdleErrorChanges with false.
 */
internal object UnsavedFlagMapper : (Boolean) -> PartialStateChanges.IdleErrorChanges {
    override fun invoke(it: Boolean): PartialStateChanges.IdleErrorChanges =
        PartialStateChanges.IdleErrorChanges(false)
}
