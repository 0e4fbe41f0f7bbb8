/*
 * Decodes a UTF-8 byte array code point by code point to measure how many UTF-16 chars it would
 * need, stopping at a limit on code points and rejecting malformed input and most control
 * characters. Each multi-byte form checks its continuation bytes, overlong encodings and
 * surrogates before counting. The file also offers hex digit parsing, a lowercase hex character
 * table, and a helper that writes a slice of a ByteString's array into an okio Buffer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.codec

import okio.Buffer
import okio.ByteString

/**
 * Returns the UTF-16 length of the first maxUtf8Length code points, or -1 on a rejected sequence;
 * a bad sequence found just after the limit is reached still returns the size so far, so "hi" with
 * limit 1 gives 1.
 */
private fun countUtf8Chars(bs: ByteArray, maxUtf8Length: Int): Int {
    var size = 0;
    var length = 0
    var index = 0

    while (index < bs.size) {
        val c: Int = bs[index].toInt()
        if (c >= 0) {
            //  ASCII characters are described by a single byte
            if (length == maxUtf8Length) return size
            length++
            // Reject control characters other than line breaks, and the replacement character.
            if (c != '\n'.code && c != '\r'.code
                && (c in 0..0x001f ||
                        c in 0x7f..0x009f || c == 0xfffd)
            ) {
                return -1
            }
            size += if (c < 0x10000) 1 else 2
            // Moves past this byte; the loop below then takes any further run of ASCII bytes
            // without going back through the multi-byte dispatch.
            index++
            while (index < bs.size && bs[index] >= 0) {
                val d = bs[index].toInt()
                index++
                if (length == maxUtf8Length) return size
                length++
                // Reject control characters other than line breaks, and the replacement character.
                if (d != '\n'.code && d != '\r'.code
                    && (d in 0..0x001f ||
                            d in 0x7f..0x009f || d == 0xfffd)
                ) {
                    return -1
                }
                size += if (d < 0x10000) 1 else 2
            }
            // The next byte is negative as a signed value, so the outer loop dispatches it as a
            // multi-byte lead.
            continue
        }
        when {
            // Signed bytes keep their sign on shifting, so a lead byte of the form 110xxxxx gives
            // -2 here.
            c shr 5 == -2 -> {
                val i = index+1
                // The sequence is cut off by the end of the array.
                if (bs.size <= i) {
                    if (length == maxUtf8Length) return size
                    return -1
                }
                val d = bs[index+1].toInt()
                // Every continuation byte must have the form 10xxxxxx.
                if (d and 0xc0 != 0x80) {
                    if (length == maxUtf8Length) return size
                    return -1
                }
                // The XOR constant cancels both the sign extension and the marker bits: C3 A9
                // gives d xor 0xf80 = 0xFFFFF029, then xor 0xFFFFF0C0 gives 0xE9.
                val codePoint = d xor 0xf80 xor (c shl 6)
                // A value below 0x80 means an overlong encoding of an ASCII character.
                if (codePoint < 0x80) {
                    if (length == maxUtf8Length) return size
                    return -1
                }
                // The post-increment compares the count before this character, so reaching the
                // limit stops without counting it.
                if (length++ == maxUtf8Length) return size
                // Reject control characters other than line breaks, and the replacement character.
                if (codePoint != '\n'.code && codePoint != '\r'.code
                    && (codePoint in 0..0x001f || codePoint in 0x7f..0x009f || codePoint == 0xfffd)
                ) {
                    return -1
                }
                size += if (codePoint < 0x10000) 1 else 2
                index+=2
            }

            // A lead byte of the form 1110xxxx starts a three-byte sequence.
            c shr 4 == -2 -> {
                val i1 = index+2
                if (bs.size <= i1) {
                    if (length == maxUtf8Length) return size
                    return -1
                }
                val d = bs[index+1].toInt()
                if (d and 0xc0 != 0x80) {
                    if (length == maxUtf8Length) return size
                    return -1
                }
                val e = bs[index+2].toInt()
                if (e and 0xc0 != 0x80) {
                    if (length == maxUtf8Length) return size
                    return -1
                }
                // One constant removes the marker bits of all three bytes and the sign extension
                // of the lead byte.
                val codePoint = e xor 0xfffe1f80.toInt() xor (d shl 6) xor (c shl 12)
                if (codePoint < 0x800) {
                    if (length == maxUtf8Length) return size
                    return -1
                }
                // Surrogate code points may not appear on their own in UTF-8.
                if (codePoint in 0xd800..0xdfff) {
                    // Partial surrogate.
                    if (length == maxUtf8Length) return size
                    return -1
                }
                if (length++ == maxUtf8Length) return size
                // Reject control characters other than line breaks, and the replacement character.
                if (codePoint != '\n'.code && codePoint != '\r'.code
                    && (codePoint in 0..0x001f || codePoint in 0x7f..0x009f || codePoint == 0xfffd)
                ) {
                    return -1
                }
                size += if (codePoint < 0x10000) 1 else 2
                index+=3
            }

            // A lead byte of the form 11110xxx starts a four-byte sequence.
            c shr 3 == -2 -> {
                val i = index+3
                if (bs.size <= i) {
                    if (length == maxUtf8Length) return size
                    return -1
                }

                val d = bs[index+1].toInt()
                if (d and 0xc0 != 0x80) {
                    if (length == maxUtf8Length) return size
                    return -1
                }
                val e = bs[index+2].toInt()
                if (e and 0xc0 != 0x80) {
                    if (length == maxUtf8Length) return size
                    return -1
                }
                val f = bs[index+3].toInt()
                if (f and 0xc0 != 0x80) {
                    if (length == maxUtf8Length) return size
                    return -1
                }
                val codePoint = f xor 0x381f80 xor (e shl 6) xor (d shl 12) xor (c shl 18)
                if (codePoint > 0x10ffff) {
                    // Reject code points larger than the Unicode maximum.
                    if (length == maxUtf8Length) return size
                    return -1
                }
                if (codePoint in 0xd800..0xdfff) {
                    // Reject partial surrogates.
                    if (length == maxUtf8Length) return size
                    return -1
                }
                // Values below 0x10000 fit in three bytes, so this form is overlong.
                if (codePoint < 0x10000) {
                    if (length == maxUtf8Length) return size
                    return -1
                }
                if (length++ == maxUtf8Length) return size
                // Reject control characters other than line breaks, and the replacement character.
                if (codePoint != '\n'.code && codePoint != '\r'.code
                    && (codePoint in 0..0x001f || codePoint in 0x7f..0x009f || codePoint == 0xfffd)
                ) {
                    return -1
                }
                // Code points from 0x10000 up need a surrogate pair, so they count as two UTF-16
                // chars.
                size += if (codePoint < 0x10000) 1 else 2
                index+=4
            }

            else -> {
                // Stray continuation bytes and lead bytes from 0xF8 up match no form.
                if (length == maxUtf8Length) return size
                return -1
            }
        }
    }
    // The whole array was read before the limit was reached.
    return size
}

fun utf8Size(bytes:ByteArray, maxUtf8Length: Int): Int {
  return countUtf8Chars(bytes, maxUtf8Length )
}

/**
 * Accepts both letter cases and throws IllegalArgumentException on any other character, e.g. 'B'
 * gives 11.
 */
private fun parseHexDigit(c: Char): Int {
    return when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

fun hexDigitValue (c:Char): Int {
    return parseHexDigit(c)
}

/**
 * Maps a nibble value 0 to 15 to its lowercase hex character.
 */
val hexChars = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Appends byteCount bytes starting at offset of this ByteString's internal array to buffer; the
 * range must lie within that array.
 */
fun ByteString.commonWrite(buffer: Buffer, offset: Int, byteCount: Int) {
    buffer.write(this.internalArray(), offset, byteCount)
}
