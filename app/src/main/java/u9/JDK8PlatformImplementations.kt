/*
 * Supplies the standard library's default Random on JVM 8 as a thread-local one. The suppressions
 * let this class extend internal library classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")
package u9

import kotlin.random.Random

internal open class JDK8PlatformImplementations : kotlin.internal.jdk7.JDK7PlatformImplementations() {

    override fun defaultPlatformRandom(): Random {
        return kotlin.random.jdk8.PlatformThreadLocalRandom()
    }
}
