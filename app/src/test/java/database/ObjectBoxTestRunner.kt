package database

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/** Robolectric runner that leaves ObjectBox to the JVM's class loader, so its JNI library is loaded once per JVM. */
class ObjectBoxTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("io.objectbox")
            // Robolectric keys its sandboxes without the packages not acquired: a named class keeps this sandbox apart from
            // a plain runner's, which would load ObjectBox (and its JNI library) a second time.
            .doNotAcquireClass("io.objectbox.BoxStore").build()
}
