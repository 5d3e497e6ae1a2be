/*
 * Shows the settings screen. It binds a click handler, wires the toolbar back button, fills in the
 * app's version name and reveals the app-wall image only when KGSManager reports the GJX switch as
 * on. Pause and resume are reported to UMPostUtils.
 */
package com.vallelia.watermark.camera.activity

import android.view.View
import com.dotools.umlibrary.UMPostUtils
import com.dtbus.ggs.KGSManager
import com.vallelia.watermark.camera.base.BaseDataBindingActivity
import com.vallelia.watermark.camera.databinding.ActivitySettingBinding
import com.xuanyuwhcm.bdsyap.R
import app.ui.listeners.SettingBackListener

class SettingActivity : BaseDataBindingActivity<ActivitySettingBinding>() {

    override fun initView() {
        with(getBinding()) {
            setHandler(SettingClickHandler(this@SettingActivity))
            toolbar.setNavigationOnClickListener(SettingBackListener(this@SettingActivity))
            val applicationContext = applicationContext
            val pckName = packageName
            val manager = applicationContext.packageManager
            // Starts empty so the version label stays blank if the package lookup throws;
            // versionName itself may also be null.
            var name: String? = ""
            try {
                val info = manager.getPackageInfo(pckName, 0)
                name = info.versionName
            } catch (ignored: Exception) {
            }
            versionText.text = name
            // This only ever makes the image visible; when the switch is off it keeps the
            // visibility from the layout.
            if (KGSManager.getKGStatus(KGSManager.GJX, applicationContext)) {
                appWallImage.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {}

    public override fun onPause() {
        super.onPause()
        UMPostUtils.onActivityPause(this)
    }

    public override fun onResume() {
        super.onResume()
        UMPostUtils.onActivityResume(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }


    companion object {
        private const val DEFAULT_FLAG = 0

    }

    class SettingClickHandler(@JvmField val activity: SettingActivity) {


    }
}
