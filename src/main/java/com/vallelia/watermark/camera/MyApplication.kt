package com.vallelia.watermark.camera

import app.location.LocationHelper
import com.vallelia.watermark.camera.base.BaseApp

class MyApplication : BaseApp() {
    override fun onCreate() {
        super.onCreate()
        // With consent stored by an earlier launch, the SDKs start with the app.
        if (!getSharedPreferences("tools_config", MODE_PRIVATE).getBoolean("is_first", true)) {
            initSdks()
        }
    }

    /** Starts the SDKs, which may run only after the user agreed to the privacy policy. */
    fun initSdks() {
        LocationHelper.init(this)
    }
}
