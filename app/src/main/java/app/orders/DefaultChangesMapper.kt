/*
 * Maps any Boolean, ignoring its value, to a new ResetChanges.
 */
package app.orders

internal object DefaultChangesMapper : (Boolean) -> PartialStateChanges.ResetChanges {
    override fun invoke(it: Boolean): PartialStateChanges.ResetChanges =
        PartialStateChanges.ResetChanges()
}
