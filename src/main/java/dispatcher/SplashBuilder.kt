/*
 * Builds Handlers on a Looper whose messages are asynchronous, so sync barriers do not hold them
 * back. When the object loads, it wraps one for the main looper in a HandlerContext, and
 * runCatching swallows any failure.
 */
package dispatcher

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

internal object SplashBuilder {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        kotlin.runCatching {
            HandlerContext(
                createHandler(
                    Looper.getMainLooper()
                )
            )
        }.getOrNull()
    }

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // API 28+ calls Handler.createAsync by reflection; an exception from invoke propagates.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
                .invoke(null, looper) as Handler
        }
        // Before 28, the hidden (Looper, Callback, boolean async) constructor is tried with async
        // = true. Only NoSuchMethodException falls through to a plain Handler.
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            return constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Constructor not found: fall back to the plain constructor.
        }
        return Handler(looper)
    }
}
