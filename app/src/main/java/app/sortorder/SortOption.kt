/*
 * Wraps one read-only string, sortBy, which has a default value.
 */
package app.sortorder

class SortOption( val sortBy: String = "")
