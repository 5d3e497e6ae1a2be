package dispatcher

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches coroutines onto [handler]'s looper. A delay posts a [SplashView] that resumes the
 * waiting coroutine; cancelling the coroutine removes it again through [ViewLock].
 */
@OptIn(InternalCoroutinesApi::class)
class HandlerContext(val handler: Handler, private val invokeImmediately: Boolean = false) : HandlerDispatcher() {

    override val immediate: HandlerContext by lazy { if (invokeImmediately) this else HandlerContext(handler, true) }

    // The immediate form runs in place when already on the handler's looper.
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = SplashView(continuation, this)
        handler.postDelayed(block, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        continuation.invokeOnCancellation(ViewLock(this, block))
    }
}
