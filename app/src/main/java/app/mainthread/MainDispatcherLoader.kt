/*
 * Builds a main-looper dispatcher once, when the object initialises, around a handler from the
 * factory below; the result is null if construction throws. The factory picks how to create the
 * handler from the async flag and the platform level.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainDispatcherLoader {
    val mainDispatcher: MainDispatcherBase? = loadMainDispatcher()

    private fun loadMainDispatcher(): MainDispatcherBase? {
        // runCatching swallows any exception from building the handler or the context, so callers
        // must cope with a null dispatcher.
        return runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true)) }.getOrNull() as MainDispatcherBase?
    }

    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return when {
            async -> {
                // From API 28 the static createAsync is reached by reflection; older levels try
                // the constructor that takes an async boolean and fall back to a plain handler
                // when it is absent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                        .invoke(null, looper) as Handler
                } else {
                    try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        ).newInstance(looper, null, true)
                    } catch (ignored: NoSuchMethodException) {
                        Handler(looper)
                    }
                }
            }
            else -> Handler(looper)
        }
    }
}
