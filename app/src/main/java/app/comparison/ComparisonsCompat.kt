/*
 * Subclass that adds no members and only inherits ComparisonUtils.
 */
package app.comparison

internal open class ComparisonsCompat : ComparisonUtils()
