package adapters

import android.view.View

/** Binding adapter: takes the view out of the layout while [gone] is set, else shows it. */
fun setVisibility(view: View, gone: Boolean?) {
    view.visibility = if (gone == true) View.GONE else View.VISIBLE
}

/** Binding adapter: fades the view out to invisible while [invisible] is set (keeping its place), else in. */
fun invisWithAnim(view: View, invisible: Boolean?) {
    val show = invisible != true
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
