package dispatcher

/**
 * Cancellation handler: removes the still-queued block from the host handler.
 */
internal class ViewLock(val host:HandlerContext, val block:Runnable) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        host.handler.removeCallbacks(block)
    }
}
