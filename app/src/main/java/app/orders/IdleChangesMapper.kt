/*
 * Maps any Boolean to a new IdleChanges and ignores the value.
 */
package app.orders

internal object IdleChangesMapper : (Boolean) -> PartialStateChanges.IdleChanges {
    override fun invoke(it: Boolean): PartialStateChanges.IdleChanges =
        PartialStateChanges.IdleChanges()
}
