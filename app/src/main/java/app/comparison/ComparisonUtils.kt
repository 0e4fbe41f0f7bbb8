package app.comparison

internal open class ComparisonUtils {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public inline fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = when {
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> (a as Comparable<T>).compareTo(b)
        }

        /**
         * Returns a comparator that imposes the _natural ordering_ on values of a Comparable type.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun <T : Comparable<T>> naturalOrder(): Comparator<T> =
            NaturalOrderComparator as Comparator<T>
    }
}
