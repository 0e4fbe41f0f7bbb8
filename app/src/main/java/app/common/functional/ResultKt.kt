package app.common.functional

/**
 * Returns an instance that encapsulates the given [exception] as the failure.
 *
 */
@PublishedApi
internal fun failure(exception: Throwable): Any =
    Result.Failure(exception)

/**
 * Throws exception if the result is failure.
 */
@PublishedApi
internal fun Result<*>.throwOnFailure() {
    // A success passes silently; a Failure rethrows its original exception unchanged.
    if (value is Result.Failure) throw value.exception
}
