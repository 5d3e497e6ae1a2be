/*
 * Holds one SelectConfig that the selection screen reads. Provider.getInstance creates the holder
 * lazily, using double-checked locking on the class. The volatile field makes a newly created
 * instance visible to other threads. Set config before starting ImageSelectActivity, because it
 * dereferences config with !!.
 */
package com.vallelia.watermark.camera.select

import android.annotation.SuppressLint
import selector.SelectConfig

class ConfigSingleton {
    @JvmField var config: SelectConfig? = null

    object Provider {
        fun getInstance(): ConfigSingleton {
            if (ConfigSingleton.instance == null) {
                synchronized(ConfigSingleton::class.java) {
                    if (ConfigSingleton.instance == null) {
                        ConfigSingleton.instance = ConfigSingleton()
                    }
                }
            }
            return ConfigSingleton.instance!!
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        @JvmField var instance: ConfigSingleton? = null
    }
}
