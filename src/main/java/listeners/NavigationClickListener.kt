package listeners

import android.view.View
import androidx.fragment.app.DialogFragment

/** A dialog toolbar's navigation arrow: closes the dialog without a choice. */
class NavigationClickListener(private val fragment: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}

/** A tap on the dimmed area around the chooser's panel closes the chooser. */
typealias BodyClickListener = NavigationClickListener
