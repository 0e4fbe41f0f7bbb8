package app.common.functional

/**
 * The type with only one value: the Unit object.
 */
object Unit {
    /**
     * Matches the string form of Kotlin's own Unit object.
     */
    override fun toString() = "kotlin.Unit"
}
