package listeners

import android.view.View
import androidx.fragment.app.DialogFragment

/** A tap on the dimmed area around the chooser's panel closes the chooser. */
class BodyClickListener(private val fragment: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
