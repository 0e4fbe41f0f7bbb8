/*
 * Adapts a Handler to this package's MainDispatcherBase by forwarding dispatch, isDispatchNeeded
 * and immediate to the HandlerDispatcher built from it, with Delay delegated to the same
 * dispatcher.
 */
package app.mainthread

import android.os.Handler
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** The main dispatcher MainDispatcherLoader makes: dispatches and delays through kotlinx-coroutines-android over [handler]. */
@OptIn(InternalCoroutinesApi::class)
class HandlerContext private constructor(private val dispatcher: HandlerDispatcher) : MainDispatcherBase(), Delay by dispatcher {
    constructor(handler: Handler) : this(handler.asCoroutineDispatcher())

    /**
     * The immediate dispatcher is the wrapped one's, so it is not a HandlerContext.
     */
    override val immediate: MainCoroutineDispatcher get() = dispatcher.immediate
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)
    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
