/*
 * Packs three 0..255 components into one int: major in bits 16-23, minor in bits 8-15 and patch in
 * bits 0-7. That int drives equality, hashing and ordering.
 */
package app.common.functional

/**
 * Represents a version made of major, minor and patch components, each in 0..255.
 */
class Version(private val major: Int, private val minor: Int, private val patch: Int) : Comparable<Version> {
    private val code: Int = pack(major, minor, patch)

    private fun pack(major: Int, minor: Int, patch: Int): Int {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // For example, 1.7.21 packs to 65536 + 1792 + 21 = 67349. An out-of-range component makes
        // require throw IllegalArgumentException during construction.
        return major.shl(16) + minor.shl(8) + patch
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherVer = other as? Version ?: return false
        return code == otherVer.code
    }

    override fun compareTo(other: Version): Int {
        // Subtraction cannot overflow, because both codes lie in 0..0xFFFFFF.
        return code - other.code
    }

    override fun hashCode() = code

    override fun toString() = "$major.$minor.$patch"

    companion object {
        /** The current version. */
        @JvmField
        val DEFAULT: Version = CurrentVersion.create()
    }
}
