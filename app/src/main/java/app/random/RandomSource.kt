package app.random

import java.io.Serializable
import platform.PlatformSupport

abstract class RandomSource {

    abstract fun nextInt(): Int

    // Shared instance that delegates to the platform's default source.
    companion object Default : RandomSource(), Serializable {

        private val defaultSource: RandomSource = PlatformSupport.implementations.defaultRandom()

        override fun nextInt(): Int = defaultSource.nextInt()
    }

}
