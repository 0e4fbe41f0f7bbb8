/*
 * Subclasses supply a java.util.Random, and nextInt draws from it.
 */
package app.random

import java.util.Random

internal abstract class AbstractRandomSource : RandomSource() {
    abstract fun getRandom(): Random

    override fun nextInt(): Int = getRandom().nextInt()
}
