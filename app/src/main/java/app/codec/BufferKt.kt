@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.codec

import okio.Buffer
import okio.Options
import okio.Segment

/**
 * Reads a line whose terminator sits at index byteCount, dropping a '\r' directly before it. The
 * terminator is consumed but not returned.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Buffer.readUtf8Line(byteCount: Long): String {
    // The byteCount > 0 check keeps an empty line from reading index -1.
    return (if (byteCount > 0 && this[byteCount - 1] == '\r'.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readUtf8(byteCount - 1)
        // Skips both the '\r' and the '\n' that follows it.
        skip(2L)
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readUtf8(byteCount)
        skip(1L) // Skip '\n'.
        result
    })
}

/**
 * Returns the index of the option matching a prefix of this buffer, or -1 if none matches. With
 * selectTruncated, returns -2 when the buffer is empty or ends before the match is decided.
 */
fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean = false): Int {
    val head = this.head ?: return if (selectTruncated) -2 else -1
    var b = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var segment: Segment? = head
    var result = -1
    var trieIndex = 0

    navigateTrie@do {
        val nexttrieIndex = trieIndex + 1
        // Each trie node starts with its scan or choice count and then the option index for a
        // match ending here (-1 if none).
        val trieChar = trie[trieIndex]

        val nextResult = trie[nexttrieIndex]
        trieIndex = nexttrieIndex + 1
        if (nextResult != -1) {
            result = nextResult
        }

        if (segment === null) {
            break
        }

        val nextStep: Int
        // Consume multiple trie characters at once if they match the buffer exactly.
        if (trieChar < 0) {
            // A negative count marks a run of -trieChar bytes that must all match. tailSize is the
            // trie index just past that run.
            val tailSize = trieIndex + trieChar * (-1)
            while (true) {
                val b0 = b[pos++].toInt() and 0xff
                if (b0 != trie[trieIndex++]) {
                    return result
                }
                val eof = trieIndex == tailSize

                // Move on to the next segment once this one is used up.
                if (pos == limit) {
                    // The segment list wraps back to head, so next is never null here.
                    segment = segment!!.next!!
                    pos = segment.pos
                    b = segment.data
                    limit = segment.limit

                    // Back at the head: the buffer ended before the scan did.
                    if (segment === head) {
                        if (!eof) {
                            break@navigateTrie
                        }
                        // The run ended exactly at the buffer end, so its result is still used. A
                        // null segment stops the next pass after it records its result.
                        segment = null
                    }
                }

                if (eof) {
                    nextStep = trie[trieIndex]
                    break
                }
            }
        } else {
            // A non-negative count lists trieChar sorted choice bytes followed by trieChar next
            // steps. One byte is matched against the choices.
            val b0 = b[pos++].toInt() and 0xff
            val nextTrieIndex = trieIndex + trieChar
            while (true) {
                if (trieIndex == nextTrieIndex) {
                    return result
                }

                if (b0 == trie[trieIndex]) {
                    nextStep = trie[trieIndex + trieChar]
                    break
                }
                trieIndex++
            }

            // Move on to the next segment once this one is used up.
            if (pos == limit) {
                segment = segment!!.next!!
                pos = segment.pos
                b = segment.data
                limit = segment.limit
                // Reaching head again means every byte has been read.
                if (segment === head) {
                    segment = null
                }
            }
        }

        // A non-negative step is a full option index. A negative step is the negated trie index of
        // the next node.
        if (nextStep >= 0) {
            return nextStep // We matched a full string. Return its index.
        }
        trieIndex = -nextStep
    } while (true)

    // The buffer ran out mid-match, so result holds the longest prefix option seen.
    return if (selectTruncated) -2 else result
}


val hexDigits =
    byteArrayOf('0'.code.toByte(), '1'.code.toByte(), '2'.code.toByte(), '3'.code.toByte(), '4'.code.toByte(),
        '5'.code.toByte(), '6'.code.toByte(), '7'.code.toByte(), '8'.code.toByte(), '9'.code.toByte(),
        'a'.code.toByte(), 'b'.code.toByte(), 'c'.code.toByte(), 'd'.code.toByte(), 'e'.code.toByte(), 'f'.code.toByte())
