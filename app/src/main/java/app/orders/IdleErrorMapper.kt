/*
 * Passes the incoming Boolean through unchanged as a new IdleErrorChanges.
 */
package app.orders

internal object IdleErrorMapper : (Boolean) -> PartialStateChanges.IdleErrorChanges {
    override fun invoke(it: Boolean): PartialStateChanges.IdleErrorChanges =
        PartialStateChanges.IdleErrorChanges(it)
}
