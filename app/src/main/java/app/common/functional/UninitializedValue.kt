/*
 * Sentinel that marks a lazy value as not yet computed, distinct from null.
 */
package app.common.functional

internal object UninitializedValue
