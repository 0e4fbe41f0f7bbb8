package app.util2

import app.util.TimestampFormatter
import java.security.MessageDigest

fun String.extractHost(): String =
    substringAfter("//").substringBefore('/').substringBefore(':').substringBefore('.')

fun String.sha256Hex(): String {
    val digest = MessageDigest.getInstance("SHA-256")
    digest.reset()
    val hash = digest.digest(toByteArray())

    val hexString = StringBuilder(2 * hash.size)
    for (b in hash) {
        // %02x writes two lowercase digits per byte, negatives included, so the result is always
        // 64 characters.
        hexString.append(String.format("%02x", b))
    }

    return hexString.toString()
}

fun buildHashedKey(): String {
    return "HASH_SALT_PLACEHOLDER_${TimestampFormatter.formatUtcHourStamp()}".sha256Hex()
}
