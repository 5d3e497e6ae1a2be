package adapters

import android.view.View

/** Binding adapter: shows the view, or takes it out of the layout. */
fun setVisibility(view: View, visible: Boolean?) {
    view.visibility = if (visible == true) View.VISIBLE else View.GONE
}

/** Binding adapter: fades the view in, or out to invisible, keeping its place in the layout. */
fun invisWithAnim(view: View, visible: Boolean?) {
    val show = visible == true
    if (show == (view.visibility == View.VISIBLE)) return
    view.animate().cancel()
    if (show) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(200).start()
    } else {
        view.animate().alpha(0f).setDuration(200).withEndAction {
            view.visibility = View.INVISIBLE
            view.alpha = 1f
        }.start()
    }
}
