/*
 * Binds an icon row of the watermark editor: the title text plus an image looked up by name among
 * the app's mipmap resources. A click hands the bean and view to IconClickListener.
 * IconSelectListener is the callback from IconSelectDialogFragment. It stores the chosen name in
 * the bean and redraws the image with the same lookup setDataToView uses, so the bean and the row
 * stay in step.
 */
package com.vallelia.watermark.camera.view.watermark.edit

import android.annotation.SuppressLint
import android.content.Context
import app.watermark.edit.IconClickListener
import com.vallelia.watermark.camera.base.BaseVMView
import com.vallelia.watermark.camera.bean.WaterMarkEditSelectIconBean
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkIconBinding
import com.vallelia.watermark.camera.fragment.IconSelectDialogFragment
import com.xuanyuwhcm.bdsyap.R

/**
 * 编辑图标
 */
class WaterEditSelectIconView(context: Context) :
    BaseVMView<WaterMarkEditSelectIconBean, ViewItemEditWaterMarkIconBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.view_item_edit_water_mark_icon
    }

    @SuppressLint("SetTextI18n")
    override fun setDataToView(data: WaterMarkEditSelectIconBean) {
        dataBinding!!.title.text = data.title
        // A null iconName leaves the image view as it is. A name with no matching mipmap makes
        // getIdentifier return 0.
        data.iconName?.let { name ->
            dataBinding!!.icon.setImageResource(
                context.resources.getIdentifier(
                    name,
                    "mipmap",
                    context.packageName
                )
            )
        }
        dataBinding!!.root.setOnClickListener(IconClickListener(data, this@WaterEditSelectIconView))
    }

    class IconSelectListener(
        private val bean: WaterMarkEditSelectIconBean,
        private val view: WaterEditSelectIconView
    ) : IconSelectDialogFragment.IconSelectListener {
        override fun onIconSelected(iconName: String?) {
            // A null name from the dialog changes neither the bean nor the image.
            iconName?.let {
                bean.iconName = it
                val context = view.context
                view.dataBinding!!.icon.setImageResource(
                    context.resources.getIdentifier(
                        it,
                        "mipmap",
                        context.packageName
                    )
                )
            }
        }

    }
}
