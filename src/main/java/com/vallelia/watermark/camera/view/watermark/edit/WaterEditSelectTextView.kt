/*
 * Binds a text row: the title goes into the detail label, and the bean's detail, or a prompt built
 * from the title, goes into the title label. editMode decides the click action. SELECT_TIME hands
 * the bean and view to TextTimePickerClickListener, and any other mode hands them to
 * TextEditClickListener. TextInputListener is the dialog callback that stores the confirmed text
 * in the bean and shows it.
 */
package com.vallelia.watermark.camera.view.watermark.edit

import android.annotation.SuppressLint
import android.content.Context
import app.watermark.DialogUtils
import app.watermark.edit.TextEditClickListener
import app.watermark.edit.TextTimePickerClickListener
import com.vallelia.watermark.camera.base.BaseVMView
import com.vallelia.watermark.camera.bean.WaterMarkEditEnumMode
import com.vallelia.watermark.camera.bean.WaterMarkEditSelectTextBean
import com.vallelia.watermark.camera.databinding.ViewItemEditWaterMarkTextBinding
import com.xuanyuwhcm.bdsyap.R

/**
 * 文字项，点击输入文字或选择时间
 */
class WaterEditSelectTextView(context: Context) :
    BaseVMView<WaterMarkEditSelectTextBean, ViewItemEditWaterMarkTextBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.view_item_edit_water_mark_text
    }

    @SuppressLint("SetTextI18n")
    override fun setDataToView(data: WaterMarkEditSelectTextBean) {
        dataBinding!!.detail.text = data.title
        // Both branches always set a click listener, so a recycled view never keeps the action of
        // the row it showed before.
        when (data.editMode) {
            WaterMarkEditEnumMode.SELECT_TIME -> {
                if (data.detail != null) {
                    dataBinding!!.title.text = data.detail
                } else {
                    dataBinding!!.title.text = "请选择${data.title}"
                }
                dataBinding!!.root.setOnClickListener(
                    TextTimePickerClickListener(
                        data,
                        this@WaterEditSelectTextView
                    )
                )
            }
            else -> {
                if (data.detail != null) {
                    dataBinding!!.title.text = data.detail
                } else {
                    dataBinding!!.title.text = "请输入${data.title}"
                }
                dataBinding!!.root.setOnClickListener(
                    TextEditClickListener(
                        data,
                        this@WaterEditSelectTextView
                    )
                )
            }
        }

    }

    class TextInputListener(
        private val bean: WaterMarkEditSelectTextBean,
        private val view: WaterEditSelectTextView
    ) : DialogUtils.InputDialogListener {
        /**
         * The text is stored as given. An empty string is not null, so a rebind shows it blank
         * rather than showing the prompt.
         */
        override fun onConfirm(inputText: String) {
            bean.detail = inputText
            view.dataBinding!!.title.text = inputText
        }

        /**
         * Cancelling leaves both the bean and the label untouched.
         */
        override fun onCancel() {

        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
