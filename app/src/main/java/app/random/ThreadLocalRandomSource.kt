/*
 * Gives each thread its own java.util.Random, created on first use through a ThreadLocal, so
 * threads calling nextInt do not share one generator.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandomSource : AbstractRandomSource() {
    private val implStorage = RandomThreadLocal()
    override fun getRandom(): Random {
        return implStorage.get()
    }

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
}
