package com.vallelia.watermark.camera.activity

import kotlin.properties.ObservableProperty

/**
 * 闪光灯模式属性操作类
 */
class FlashModeProperty(
    initial: Int,
    private val activity: MainActivity
) : ObservableProperty<Int>(initial)
