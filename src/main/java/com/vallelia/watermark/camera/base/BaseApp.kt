/*
 * Application base that owns a single ViewModelStore, created in onCreate, so screens can share
 * app-wide ViewModels. It also pins the font scale of its resources to 1.0.
 */
package com.vallelia.watermark.camera.base

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class BaseApp : Application(), ViewModelStoreOwner {
    private var mViewModelStore: ViewModelStore? = null


    /**
     * Throws if read before onCreate has created the store.
     */
    final override val viewModelStore: ViewModelStore
        get() = this.mViewModelStore!!


    final override fun getResources(): Resources {
        val resources = super.getResources()
        // Text ignores the system font size: any scale other than 1.0 is reset and written back,
        // checked on every call.
        if (resources != null && resources.configuration.fontScale != 1.0f) {
            val configuration = resources.configuration
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }


    override fun onCreate() {
        super.onCreate()
        mViewModelStore = ViewModelStore()
    }
}
