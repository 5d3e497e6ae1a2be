/*
 * Base activity built on data binding. onCreate styles the status bar, calls initData, inflates
 * getLayoutId as the content view, sets the lifecycle owner and then calls initView, so initData
 * runs before the binding exists. getAppViewModel returns AppViewModel from the BaseApp store, so
 * every activity shares one instance. postDelayed uses the activity as the message token, and
 * onDestroy clears those messages.
 */
package com.vallelia.watermark.camera.base

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vallelia.watermark.camera.viewmodel.AppViewModel

abstract class BaseDataBindingActivity<B : ViewDataBinding> : AppCompatActivity() {
    protected var viewModelProvider: ViewModelProvider? = null
    private var appViewModelProvider: ViewModelProvider? = null
    /**
     * Reading it, or binding or getBinding, before onCreate has called setContentView throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: B

    val mainHandler = Handler(Looper.getMainLooper());
    val handler: Handler get() = mainHandler
    /**
     * The JVM name binding() keeps this getter from clashing with the explicit getBinding() below.
     */
    @get:JvmName("binding") val binding: B get() = mBinding
    fun getBinding(): B = mBinding

    /**
     * Same font-scale pin as BaseApp, applied to this activity's resources.
     */
    final override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources != null && resources.configuration.fontScale != 1.0f) {
            val configuration = resources.configuration
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }


    fun getAppViewModel(): AppViewModel {
        if (appViewModelProvider == null) {
            // Throws ClassCastException if the application class does not extend BaseApp.
            val app = this@BaseDataBindingActivity.application as BaseApp
            val currentApplication = application
                ?: throw IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.")
            // Built once and cached; its owner is the BaseApp store, not this activity.
            appViewModelProvider = ViewModelProvider(
                app,
                ViewModelProvider.AndroidViewModelFactory.getInstance(
                    currentApplication
                )
            )
        }
        return appViewModelProvider!![AppViewModel::class.java]
    }

    protected abstract fun initView()
    protected abstract fun initData()
    @LayoutRes
    protected abstract fun getLayoutId(): Int


    fun postDelayed(runnable: Runnable, delay: Long): Boolean {
        var delayMillis = delay
        // Negative delays are clamped, so -50 posts at the current uptime.
        if (delayMillis < 0) {
            delayMillis = 0;

        }
        // Passing this as the token lets onDestroy remove the runnable with
        // removeCallbacksAndMessages(this).
        return mainHandler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis);

    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 23 and up, the layout goes under the status bar with dark icons; older devices
        // get a gray status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )
            window.statusBarColor = Color.GRAY
        }
        // Runs before the binding is inflated, so initData must not touch mBinding.
        initData()
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = this
        initView()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops only pending runnables posted with this activity as token, as postDelayed does.
        mainHandler.removeCallbacksAndMessages(this)
    }
}
