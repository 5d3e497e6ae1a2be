package dispatcher

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl

/**
 * Run by the handler. It resumes the continuation in the current frame without dispatching it
 * again.
 */
class SplashView : Runnable {
    val continuation:CancellableContinuation<Unit>
    val dispatcher:HandlerContext
    constructor(cont:CancellableContinuationImpl<Unit>, dispat:HandlerContext){
        continuation=cont
        dispatcher=dispat
    }
    override fun run() {
        with(continuation) {
            dispatcher.resumeUndispatched(
                Unit
            )
        }
    }

}
