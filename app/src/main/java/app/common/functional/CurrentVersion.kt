package app.common.functional

/**
 * Holds the current version value.
 */
internal object CurrentVersion {
    @JvmStatic
    fun create(): Version {
        // Each component must stay within 0..255, or the Version constructor throws
        // IllegalArgumentException.
        return Version(1, 7, 21)
    }
}
