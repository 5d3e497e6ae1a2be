package com.vallelia.watermark.camera

import com.vallelia.watermark.camera.base.BaseApp

class MyApplication : BaseApp()
