/*
 * Starts a coroutine through its context's dispatcher so that it can be cancelled before it runs.
 * If starting throws, the chosen completion is failed with that error and the error is also
 * rethrown to the caller.
 */
@file:JvmName("CoroutineStarter")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * fatalCompletion, not the receiver, is told about a start failure, so the caller decides which
 * continuation sees the error.
 */
fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeFailedAndRethrow(fatalCompletion, e)
    }
}

fun <R, T> (suspend R.() -> T).startCoroutineCancellableWith(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    try {
        // Creates the coroutine without interception, wraps it with the dispatcher, then resumes
        // it with Unit to begin running. onCancellation is handed to resumeCancellableWith
        // unchanged.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeFailedAndRethrow(completion, e)
    }
}

// Fails the completion with the dispatch error, then passes the error on to the caller
private fun resumeFailedAndRethrow(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    throw e
}
