package platform

import app.random.RandomSource
import app.random.ThreadLocalRandomSource

/** The platform side of app.random: RandomSource.Default draws from the thread-local source. */
object PlatformSupport {
    val implementations = Implementations()

    class Implementations {
        fun defaultRandom(): RandomSource = ThreadLocalRandomSource()
    }
}
