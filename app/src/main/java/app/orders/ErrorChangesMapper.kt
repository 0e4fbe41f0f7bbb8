/*
 * Turns any Throwable into an empty ErrorChanges and drops the error itself.
 */
package app.orders

internal object ErrorChangesMapper : (Throwable) -> PartialStateChanges.ErrorChanges {
    override fun invoke(it: Throwable): PartialStateChanges.ErrorChanges =
        PartialStateChanges.ErrorChanges()
}
