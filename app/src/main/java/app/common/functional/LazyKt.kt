package app.common.functional

/**
 * Creates a new instance of [Lazy] that uses the specified initialization function [initializer]
 * and synchronizes on the lazy instance itself.
 */
public fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
