package listener

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.vallelia.watermark.camera.bean.WaterMarkEditSelectTextBean
import com.vallelia.watermark.camera.fragment.LocationSelectDialogFragment
import com.vallelia.watermark.camera.view.watermark.edit.WaterEditLocationTextView

/** The editor's place row: opens the list of nearby places; the chosen one goes into the row. */
class LocationClickListener(
    private val bean: WaterMarkEditSelectTextBean,
    private val view: WaterEditLocationTextView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = LocationSelectDialogFragment()
        fragment.setOnDismissListener(WaterEditLocationTextView.LocationSelectListener(bean, view))
        fragment.show((view.context as FragmentActivity).supportFragmentManager, "LocationSelectDialogFragment")
    }
}
