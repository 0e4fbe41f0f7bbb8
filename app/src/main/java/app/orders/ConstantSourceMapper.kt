package app.orders

import io.reactivex.Observable
import io.reactivex.ObservableSource

// Ignores the emitted value and always switches to the given source.
internal class ConstantSourceMapper(
    private val source: Observable<PartialStateChanges>
) : (Long) -> ObservableSource<out PartialStateChanges> {
    override fun invoke(it: Long): ObservableSource<out PartialStateChanges> =
        source
}
