package app.orders

import r8.f_2
import r8.i_2

import tickets.OrderEntityInfo

// Ignores the emitted value and always switches to the given source.
internal class ConstantStateMapper(
    private val source: f_2<PartialStateChanges>
) : (OrderEntityInfo) -> i_2<out PartialStateChanges> {
    override fun invoke(ticketInfo: OrderEntityInfo): i_2<out PartialStateChanges> =
        source
}
