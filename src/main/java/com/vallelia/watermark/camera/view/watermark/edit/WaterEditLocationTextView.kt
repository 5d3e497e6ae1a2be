/*
 * Binds a location row of the watermark editor. The bean's title goes into the detail label, and
 * the bean's detail, or a fixed placeholder, goes into the title label. setDataToView first gates
 * on EasyPermissions.a with PermissionConstants.LOCATION. Only a row that passes and has a
 * non-null detail gets a LocationClickListener. LocationSelectListener is the callback for
 * LocationSelectDialogFragment, and it writes the picked location back into the same bean and
 * title label.
 */
package com.vallelia.watermark.camera.view.watermark.edit

import android.content.Context
import listener.LocationClickListener
import com.vallelia.watermark.camera.base.BaseVMView
import com.vallelia.watermark.camera.bean.WaterMarkEditSelectTextBean
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkTextBinding
import com.vallelia.watermark.camera.fragment.LocationSelectDialogFragment
import com.tools.permissions.library.DOPermissions
import com.tools.permissions.library.easypermissions.EasyPermissions
import com.xuanyuwhcm.bdsyap.R
import permission.PermissionConstants

/**
 * 选择自定义位置
 */
class WaterEditLocationTextView(context: Context) :
    BaseVMView<WaterMarkEditSelectTextBean, ViewItemEditWaterMarkTextBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.view_item_edit_water_mark_text
    }

    override fun setDataToView(data: WaterMarkEditSelectTextBean) {
        dataBinding!!.detail.text = data.title
        DOPermissions.a()
        // When the call returns false, a fixed message replaces the detail whatever the bean
        // holds, and no click listener is set here.
        if (!EasyPermissions.a(context, *PermissionConstants.LOCATION)) {
            dataBinding!!.title.text = "没有定位权限"
        } else {
            if (data.detail == null) {
                dataBinding!!.title.text = "未知"
            } else {
                dataBinding!!.title.text = data.detail
                dataBinding!!.root.setOnClickListener(
                    LocationClickListener(
                        data,
                        this@WaterEditLocationTextView
                    )
                )
            }
        }
    }

    class LocationSelectListener(
        private val bean: WaterMarkEditSelectTextBean,
        private val view: WaterEditLocationTextView
    ) : LocationSelectDialogFragment.LocationSelectListener {
        /**
         * A null location is ignored. Otherwise the bean is updated before the label, so a later
         * rebind shows the same text the label now shows.
         */
        override fun onLocationSelected(location: String?) {
            location?.let {
                bean.detail = it
                view.dataBinding!!.title.text = it
            }
        }
    }
}
