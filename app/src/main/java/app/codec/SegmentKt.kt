/*
 * Locates the segment holding a given byte offset of an okio segmented byte string by running a
 * binary search over its directory of cumulative segment end offsets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.codec

import okio.SegmentedByteString

/**
 * Returns the index of ele within the sorted range fromIndex until toIndex, or -(insertionPoint +
 * 1) when absent; for example, searching 5 in 3, 7 returns -2.
 */
fun binarySearch(array: IntArray, ele: Int, fromIndex: Int, toIndex: Int): Int {
    var low = fromIndex
    var high: Int = toIndex - 1
    while (low <= high) {
        // The unsigned shift keeps the midpoint correct even if low + high overflows Int.
        val mid = (low+high).ushr(1).toInt()
        val midVal = array.get(mid)
        when {
            midVal < ele -> low = mid + 1
           midVal > ele -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}


/** Returns the index of the segment that holds the byte at `pos`.  */
internal fun SegmentedByteString.segment(pos: Int):Int {
    // Searching pos + 1 matches a segment whose end offset equals it; with ends 3, 7, pos 2 finds
    // index 0, while pos 3 searches 4, gets -2, and inv() yields 1.
    val segmentPos = binarySearch(directory, pos + 1, 0, segments.size)
    val segmentIndex = if (segmentPos >= 0) segmentPos else segmentPos.inv()
    return segmentIndex
}
