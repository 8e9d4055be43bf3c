/*
 * Creates Handlers whose messages are asynchronous where the platform allows it. On P and later it
 * calls Handler.createAsync through reflection; earlier it tries the constructor taking a callback
 * and an async flag, falling back to an ordinary Handler if that constructor is missing. The
 * companion init builds one such Handler for the main looper and wraps it, discarding any failure
 * through runCatching.
 */
package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        // Prefers an async Handler, falling back to a plain one when the platform offers none
        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Reflection failures on this path are not caught here, so they reach the caller.
                val createAsyncMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                createAsyncMethod.invoke(null, looper) as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }

        init {
            val mainHandlerObj = runCatching {
                HandlerWrapper(createMainHandler(Looper.getMainLooper()))
            }.getOrNull()
        }
    }
}
