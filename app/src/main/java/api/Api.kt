package api

/** The names this package's callers use for the one network.Api. */
typealias Api = network.Api
typealias ImageApi = network.Api
