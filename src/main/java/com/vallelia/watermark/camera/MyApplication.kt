package com.vallelia.watermark.camera

import app.location.LocationHelper
import com.vallelia.watermark.camera.base.BaseApp

class MyApplication : BaseApp() {
    override fun onCreate() {
        super.onCreate()
        LocationHelper.init(this)
    }
}
