package listener

import android.view.View
import androidx.fragment.app.DialogFragment

/** The icon picker's toolbar arrow: closes the picker without a choice. */
class IconBackListener(private val fragment: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
