/*
 * Lets callers in the helpers package use resources.ResourceHelper under this package's name.
 */
package helpers

typealias ResourceHelper = resources.ResourceHelper
