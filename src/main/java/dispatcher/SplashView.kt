/*
 * Runnable that resumes a waiting continuation with Unit. It is posted to the dispatcher's
 * handler.
 */
package dispatcher

import kotlinx.coroutines.CancellableContinuation

class SplashView : Runnable {
    val continuation:CancellableContinuation<Unit>
    val dispatcher:HandlerContext
    constructor(cont:CancellableContinuation<Unit>, dispat:HandlerContext){
        continuation=cont
        dispatcher=dispat
    }
    override fun run() {
        with(continuation) {
            // Resumes directly on the running thread, without another dispatch through dispatcher.
            dispatcher.resumeUndispatched(
                Unit
            )
        }
    }

}
