package app.orders

import io.reactivex.Observable
import io.reactivex.ObservableSource

import tickets.OrderEntityInfo

// Ignores the emitted value and always switches to the given source.
internal class ConstantStateMapper(
    private val source: Observable<PartialStateChanges>
) : (OrderEntityInfo) -> ObservableSource<out PartialStateChanges> {
    override fun invoke(ticketInfo: OrderEntityInfo): ObservableSource<out PartialStateChanges> =
        source
}
