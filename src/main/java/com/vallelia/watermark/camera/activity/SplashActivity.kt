/*
 * Runs the launch screen. It builds a SplashPresenter for the splash ad with a SplashAdListener.
 * On a first launch it shows a privacy dialog that can't be cancelled and whose
 * SplashPolicyListener takes over; otherwise it calls loadAd directly. loadAd either starts a skip
 * countdown driven by SplashCountdownTask on the main-thread handler, or posts SplashInitTask once
 * after 500 ms. jumpToMain uses the resumed flag, so a jump requested while the app is in the
 * background is deferred until the screen returns.
 */
package com.vallelia.watermark.camera.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dotools.umlibrary.UMPostUtils
import com.dtbus.ggs.KGSManager
import com.xuanyuwhcm.bdsyap.R
import app.ui.listeners.SplashAdListener
import app.ui.listeners.SplashCountdownTask
import app.ui.listeners.SplashInitTask
import app.ui.listeners.SplashPolicyListener
import privacy.PrivacyDialog
import splash.SplashBuilder
import ad.splash.SplashPresenter

class SplashActivity : AppCompatActivity() {

    var splashAd: SplashPresenter? = null
    var delayedJumpTask: SplashInitTask? = null

    var isIconLaunch: Boolean = true
    /**
     * Seconds shown on the skip label when loadAd starts the countdown.
     */
    var countdownSeconds: Int = 2
    val handler = Handler()
    /**
     * Keeps delayedJumpTask from being posted more than once if loadAd runs again.
     */
    var delayedScheduled: Boolean = false
    /**
     * True while in the foreground, and also set by jumpToMain when it is called while paused,
     * marking a pending jump.
     */
    var resumed: Boolean = false
    var skipCountdownTask: SplashCountdownTask? = null
    var loadRetries: Int = 0
    var container: FrameLayout? = null
    var skipView: TextView? = null
    var logoView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        container = findViewById(R.id.container)
        logoView = findViewById(R.id.logo_icon)
        skipView = findViewById(R.id.splash_skip)
        isIconLaunch = intent.getBooleanExtra("isIcon", true)

        if (delayedJumpTask == null)
            delayedJumpTask = SplashInitTask(this)

        val builder = SplashBuilder(this)
        builder.container = container
        builder.appId = "YOUR_TT_APP_ID"
        builder.codeId = "YOUR_SPLASH_CODE_ID"
        builder.secondaryAdId = "YOUR_SPLASH_SECONDARY_ID"
        builder.isFullScreen = true
        builder.isDebug = false
        builder.lisenter = SplashAdListener(this)
        splashAd = SplashPresenter(builder)


        // The flag defaults to true, so an install with no stored value counts as a first launch.
        if (applicationContext.getSharedPreferences("tools_config", Context.MODE_PRIVATE)
                .getBoolean("is_first", true)
        ) {
            val privacyDialog = PrivacyDialog(
                this,
                getString(R.string.privacy_text)
            )
            privacyDialog.setOnReAgreeListener = SplashPolicyListener(
                this
            )
            privacyDialog.dialog = privacyDialog.dialogBuilder.setView(privacyDialog.contentView).create()
            privacyDialog.dialog.setCanceledOnTouchOutside(false)
            privacyDialog.dialog.setCancelable(false)
            val attributes = privacyDialog.dialog.window.attributes
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            privacyDialog.dialog.window.attributes = attributes
            privacyDialog.dialog.show()
        } else {
            loadAd()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 屏蔽返回键
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) false else super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // resumed can only be true here if jumpToMain ran while the activity was paused, because
        // onPause clears it; the deferred jump is carried out now.
        if(resumed) {
            jumpToMain()
        }
        resumed = true
        UMPostUtils.onActivityResume(this)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        UMPostUtils.onActivityPause(this)
    }

    /**
     * In the foreground it navigates; while paused it only sets resumed so onResume performs the
     * jump. MainActivity, flagged with isSplash, is started only for icon launches; otherwise the
     * splash just finishes.
     */
    fun jumpToMain(){
        if (resumed) {
            if (isIconLaunch) {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("isSplash", true)
                startActivity(intent)
            }
            finish()
        } else {
            resumed = true
        }
    }

    fun loadAd(){
        // With the FULLSCREEN_VIDEO switch on, the countdown path runs; with it off,
        // SplashInitTask runs after a fixed 500 ms delay.
        if (KGSManager.getKGStatus(KGSManager.FULLSCREEN_VIDEO, applicationContext)) {
            try {
                logoView?.visibility = View.VISIBLE
                skipView?.visibility = View.VISIBLE
                skipView?.text = "跳过$countdownSeconds"
                skipView?.setOnClickListener { jumpToMain() }

                skipCountdownTask = SplashCountdownTask(this)
                handler.post(skipCountdownTask!!)
            } catch (e: Exception) {
                e.printStackTrace()
                jumpToMain()
            }
        } else {
            if(!delayedScheduled){
                delayedScheduled = true
                handler.postDelayed(delayedJumpTask!!, 500)
            }
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

}
