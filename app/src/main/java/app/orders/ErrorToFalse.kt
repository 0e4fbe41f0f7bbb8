/*
 * Maps every Throwable to false, whatever its type or message.
 */
package app.orders

object ErrorToFalse : kotlin.Function1<Throwable, Boolean> {
    override fun invoke(p1: Throwable): Boolean = false
}
