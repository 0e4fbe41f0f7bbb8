/*
 * Lets util callers use logging.Logger under the name ErrorLogger.
 */
package util

typealias ErrorLogger = logging.Logger
