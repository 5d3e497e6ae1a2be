package listeners

import android.view.View
import androidx.fragment.app.DialogFragment

/** A dialog's back arrow: closes the dialog ([kind] tells which dialog's arrow it is). */
class BackClickListener(private val fragment: DialogFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
