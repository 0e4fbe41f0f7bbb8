package app.orders

import r8.f_2
import r8.i_2

// Ignores the emitted value and always switches to the given source.
internal class ConstantSourceMapper(
    private val source: f_2<PartialStateChanges>
) : (Long) -> i_2<out PartialStateChanges> {
    override fun invoke(it: Long): i_2<out PartialStateChanges> =
        source
}
