/*
 * Acts as a coroutine exception handler that, only on API 26 and 27, passes the exception to
 * Thread's uncaught-exception pre-handler on the current thread. On other API levels it does
 * nothing. The pre-handler method is looked up once by reflection and cached.
 */
package dispatcher

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class SplashController
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Holds this while the method has not been looked up, so null can mean "looked up, not
    // usable".
    @Volatile
    private var _preHandler: Any? = this // uninitialized marker

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val info = Build.VERSION.SDK_INT
        // 26 until 28 covers 26 and 27 only.
        if (info in (26 until 28)) {
            val cached = _preHandler
            val preHandler: Method?
            if (cached !== this) {
                // cached lookup result
                preHandler = cached as Method?
            } else {
                // not looked up yet; only a public static method is used
                preHandler = try {
                    val m = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    val accessible = Modifier.isPublic(m.modifiers) && Modifier.isStatic(m.modifiers)
                    (if (accessible) m else null)
                } catch (e: Throwable) {
                    null
                }
                // A failed lookup is cached as null, so it is not retried; racing threads store
                // the same result.
                _preHandler = preHandler
            }
            (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)?.also {
                it.uncaughtException(Thread.currentThread(), exception)
            }
        }
    }
}
