package task

import android.view.View

/** Hides the focus marker once a focus attempt has been shown for a moment. */
class DelayedTask(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
