package app.common.functional

import java.io.Serializable

/**
 * Represents a pair of two values.
 *
 * @param A type of the first element.
 * @param B type of the second element.
 * @property first First element.
 * @property second Second element.
 */
public data class Pair<A, B>(
    public val first: A,
    public val second: B
) : Serializable {
    /**
     * Prints without a class name, e.g. Pair(1, "a") gives (1, a).
     */
    override fun toString(): String = "($first, $second)"
}
