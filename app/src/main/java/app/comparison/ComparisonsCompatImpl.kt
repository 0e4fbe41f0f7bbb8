/*
 * Subclass that adds no members to ComparisonsCompat or its parent.
 */
package app.comparison

internal open class ComparisonsCompatImpl: ComparisonsCompat()
