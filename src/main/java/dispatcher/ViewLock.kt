/*
 * Cancellation handler that removes the posted block from host's handler.
 */
package dispatcher

internal class ViewLock(val host:HandlerContext, val block:Runnable) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        host.handler.removeCallbacks(block)
    }
}
