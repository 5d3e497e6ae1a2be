/*
 * Binds a switch row whose label may be editable through a dialog, depending on editMode, and
 * whose switch mirrors the bean's isOpen. setDataToView first sets the text and click behaviour,
 * then resets the switch and wires one of two check listeners by mode. For ATTESTATION the switch
 * is live only after EasyPermissions.a passes for both location permissions and both location
 * providers are on. SwitchInputListener is the dialog callback that stores the typed text and
 * turns the switch on.
 */
package com.vallelia.watermark.camera.view.watermark.edit

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.view.View
import app.watermark.DialogUtils
import app.watermark.edit.SwitchDialogClickListener
import app.watermark.edit.SwitchOpenListener
import app.watermark.edit.SwitchOpenListenerAlt
import com.vallelia.watermark.camera.base.BaseVMView
import com.vallelia.watermark.camera.bean.WaterMarkEditEnumMode
import com.vallelia.watermark.camera.bean.WaterMarkEditSelectSwitchBean
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkSwitchBinding
import com.tools.permissions.library.DOPermissions
import com.tools.permissions.library.easypermissions.EasyPermissions
import com.xuanyuwhcm.bdsyap.R

/**
 * 选择开关，需要点击进行编辑文字
 */
class WaterEditSelectSwitchView(context: Context) :
    BaseVMView<WaterMarkEditSelectSwitchBean, ViewItemEditWaterMarkSwitchBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.view_item_edit_water_mark_switch
    }

    @SuppressLint("SetTextI18n")
    override fun setDataToView(data: WaterMarkEditSelectSwitchBean) {
        dataBinding!!.detail.text = data.title
        // Only modes other than SWITCH_NO_EDIT and ATTESTATION get the edit icon, an input prompt
        // built from the title, and a dialog on click. Those two modes show the detail or a fixed
        // placeholder.
        if (data.editMode != WaterMarkEditEnumMode.SWITCH_NO_EDIT && data.editMode != WaterMarkEditEnumMode.ATTESTATION) {
            dataBinding!!.icon.visibility = View.VISIBLE
            if (data.detail != null) {
                dataBinding!!.title.text = data.detail
            } else {
                dataBinding!!.title.text = "请输入${data.title}"
            }
            dataBinding!!.root.setOnClickListener(
                SwitchDialogClickListener(
                    data,
                    this@WaterEditSelectSwitchView
                )
            )
        } else {
            if (data.detail != null) {
                dataBinding!!.title.text = data.detail
            } else {
                dataBinding!!.title.text = "未知"
            }
            // Clearing the click listener and hiding the icon undo what an earlier editable bind
            // of this recycled view may have set. INVISIBLE keeps the icon's space, so the text
            // does not shift.
            dataBinding!!.root.setOnClickListener(null)
            if (dataBinding!!.icon.visibility != View.INVISIBLE) {
                dataBinding!!.icon.visibility = View.INVISIBLE
            }
        }
        // For ATTESTATION the switch reflects data.isOpen only when the check passes and both GPS
        // and network providers are enabled. Otherwise it is forced off and disabled.
        // A recycled row still has the listener of the row it showed before: drop it before the
        // state is set, so that the old row's bean is not written.
        dataBinding?.waterMarkSwitch?.setOnCheckedChangeListener(null)
        // Re-enable first because an earlier ATTESTATION bind may have disabled this view. For
        // example, a row disabled with GPS off and then rebound in another mode would otherwise
        // stay greyed out.
        dataBinding?.waterMarkSwitch?.isEnabled = true
        if (data.editMode == WaterMarkEditEnumMode.ATTESTATION) {
            DOPermissions.a()
            if (EasyPermissions.a(
                    context,
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            ) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gpsEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val networkEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                if (gpsEnabled && networkEnabled) {
                    // isChecked is set before SwitchOpenListener is attached, so restoring
                    // data.isOpen never calls it.
                    dataBinding?.waterMarkSwitch?.isChecked = data.isOpen
                    dataBinding?.waterMarkSwitch?.setOnCheckedChangeListener(
                        SwitchOpenListener(
                            data
                        )
                    )
                } else {
                    // The switch is forced off with no listener attached, so the bean's isOpen is
                    // not written.
                    dataBinding?.waterMarkSwitch?.isChecked = false
                    dataBinding?.waterMarkSwitch?.isEnabled = false
                }
            } else {
                dataBinding?.waterMarkSwitch?.isChecked = false
                dataBinding?.waterMarkSwitch?.isEnabled = false
            }
        } else {
            // Here the listener is attached before isChecked is set. When the switch's previous
            // state differs from data.isOpen, the listener is called with data.isOpen.
            dataBinding?.waterMarkSwitch?.setOnCheckedChangeListener(SwitchOpenListenerAlt(data))
            dataBinding?.waterMarkSwitch?.isChecked = data.isOpen
        }
    }

    class SwitchInputListener(
        private val bean: WaterMarkEditSelectSwitchBean,
        private val view: WaterEditSelectSwitchView
    ) : DialogUtils.InputDialogListener {
        override fun onConfirm(inputText: String) {
            bean.detail = inputText
            view.dataBinding!!.title.text = inputText
            // Checking the switch may call whichever check listener this row holds. bean.isOpen is
            // then set to true directly, so it ends true either way.
            view.dataBinding?.waterMarkSwitch?.isChecked = true
            bean.isOpen = true
        }

        override fun onCancel() {

        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
