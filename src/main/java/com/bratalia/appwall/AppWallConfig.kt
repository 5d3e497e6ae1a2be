/*
 * Holds the app wall's appearance settings as one shared mutable instance. Callers set its fields
 * before AppWallFragment reads them in onViewCreated.
 */
package com.bratalia.appwall

class AppWallConfig {

    var toolbarColor: String = "#000000" // toolbar背景色
    var backIconRes: Int = R.drawable.app_wall_back // 返回按钮
    var settingIconRes: Int = R.drawable.app_wall_setting // 设置按钮
    var titleText: String = "推荐列表" // 标题文字
    var titleColor: String = "#ffffff" // toolbar字体颜色
    var showBack: Boolean = true // 是否展示返回按钮
    var showSetting: Boolean = false // 是否展示系统设置按钮


    object Provider {
        fun getInstance(): AppWallConfig {
            // The volatile field lets this unlocked check see a fully built instance. The second
            // check inside the lock stops two threads from each creating one.
            if (null == instance) {
                synchronized(AppWallConfig::class.java) {
                    if (null == instance) {
                        instance = AppWallConfig()
                    }
                }
            }
            return instance!!
        }
    }

    companion object {
        @Volatile
        private var instance: AppWallConfig? = null
    }

}
