/*
 * Lets util callers use resources.ResourceHelper under this package's name.
 */
package util

typealias ResourceHelper = resources.ResourceHelper
