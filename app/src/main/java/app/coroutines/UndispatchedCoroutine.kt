/*
 * Starts a suspend block at once on the calling thread instead of going through a dispatcher. One
 * form reports the outcome to a completion continuation. The other form runs inside a
 * ScopeCoroutine and returns the outcome to its caller. Both turn an exception thrown while
 * starting into a failure result rather than letting it escape the start call. The scope form
 * still rethrows the cause once the coroutine has completed exceptionally.
 */
@file:JvmName("UndispatchedCoroutine")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Runs the block right away in the current thread, inside the completion's thread context
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // The continuation returned by the debug probe hook is the one that receives the result from
    // here on.
    val uCont = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // Installs the completion context's thread-context elements for the synchronous part of
        // the block. The finally restores the previous values even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, uCont)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw becomes a failed resume, and the early return keeps the success path
        // from also running.
        uCont.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes uCont itself later, so only a value returned directly is delivered
    // here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        uCont.resumeWith(Result.success(value as T))
    }
}

// Runs the block without dispatching and returns its final state, or COROUTINE_SUSPENDED while it is not done
internal fun <T, R> ScopeCoroutine<T>.undispatchedResult(
        receiver: R,
        block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // A thrown error was wrapped in CompletedExceptionally above, so it reaches completion by the
    // same path as a normal value.
    val resultState = makeCompletingOnce(result)
    return when {
        // Children still running mean the scope is not finished, so the caller sees a suspension
        // instead of a value.
        resultState === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        resultState is CompletedExceptionally -> throw resultState.cause
        else -> resultState.unboxState()
    }
}
