package util

/** This package's callers' name for helpers.ResourceHelper. */
typealias ResourceHelper = helpers.ResourceHelper
