/*
 * Opens the watermark editor for the mode named by the "modeName" extra. initData gets the shared
 * app view model and this screen's edit view model. initView binds them, builds a fresh watermark
 * bean for the mode, fills in location data from the app view model, and turns the bean into the
 * edit list shown by the layout.
 */
package com.vallelia.watermark.camera.activity

import androidx.lifecycle.ViewModelProvider
import app.watermark.DateFormatUtil
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.base.BaseDataBindingActivity
import com.vallelia.watermark.camera.bean.WaterMarkBeanDuty
import com.vallelia.watermark.camera.bean.WaterMarkBeanProject
import com.vallelia.watermark.camera.bean.WaterMarkBeanTime
import com.vallelia.watermark.camera.bean.WaterMarkEnumMode
import com.vallelia.watermark.camera.databinding.ActivityWaterMarkEditBinding
import com.vallelia.watermark.camera.viewmodel.AppViewModel
import com.vallelia.watermark.camera.viewmodel.WaterMarkEditViewModel
import com.xuanyuwhcm.bdsyap.R

class WaterMarkEditActivity : BaseDataBindingActivity<ActivityWaterMarkEditBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private var appViewModel: AppViewModel? = null

    @JvmField
    var editViewModel: WaterMarkEditViewModel? = null

    /**
     * Handed to the layout binding as its handler so that layout expressions can reach this
     * activity.
     */
    inner class ActivityHandler {
        @JvmField
        val activity = this@WaterMarkEditActivity

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_water_mark_edit
    }

    override fun initData() {
        appViewModel = getAppViewModel()
        // The provider is created once and reused on later calls.
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        // initView reads editViewModel, so initData must have run first.
        editViewModel = viewModelProvider!!.get(WaterMarkEditViewModel::class.java)
    }

    override fun initView() {
        binding.setHandler(ActivityHandler())
        binding.setViewModel(editViewModel)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        val modeName = intent.getStringExtra("modeName")
        if (modeName != null) {
            // Modes are matched by enum name; an unknown name leaves the bean as it was.
            for (mode in WaterMarkEnumMode.values()) {
                if (mode.name == modeName) {
                    editViewModel?.waterMarkBean?.value = DateFormatUtil.createWaterMark(applicationContext, mode)
                    break
                }
            }
            val markBean = editViewModel?.waterMarkBean?.value
            if (markBean != null) {
                // Falls back to "未知" when no address is set.
                val address = appViewModel?.address ?: "未知"
                // Each known bean type gets the address. Project beans also take poiName as
                // altitude and latLng as longitude. Other types keep their own fields.
                when (markBean) {
                    is WaterMarkBeanTime -> {
                        markBean.location = address
                    }
                    is WaterMarkBeanProject -> {
                        markBean.location = address
                        markBean.altitude = appViewModel?.poiName
                        markBean.longitude = appViewModel?.latLng
                    }
                    is WaterMarkBeanDuty -> {
                        markBean.location = address
                    }
                    else -> { }
                }
                // The edit list is rebuilt from the filled bean, so it reflects the values set
                // above.
                editViewModel?.editList?.value = markBean.toWaterMarkEditBeanList(applicationContext)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        UMPostUtils.onActivityPause(this)
    }

    override fun onResume() {
        super.onResume()
        UMPostUtils.onActivityResume(this)
    }

}
