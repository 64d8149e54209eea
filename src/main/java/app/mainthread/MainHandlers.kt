/*
 * Creates Handlers bound to a Looper, optionally asynchronous so that their messages are not held
 * back by synchronization barriers, and exposes a coroutine dispatcher for the main looper.
 * mainDispatcher is built once, when the object is initialized. Any failure during creation,
 * including reflection errors, leaves it null.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null
    val mainDispatcher: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // From API 28 the public createAsync factory is invoked through reflection. A missing
            // method here is not caught.
            if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                method.invoke(null, looper) as Handler
            } else {
                try {
                    // Before API 28, the hidden constructor that takes an async flag is used.
                    // Where it is absent, a plain synchronous Handler is returned instead.
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
