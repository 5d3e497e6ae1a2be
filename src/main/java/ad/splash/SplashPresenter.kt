/*
 * Shows a splash screen and reports its outcome. Construction inflates the splash layout, fills in
 * the app icon and label, and attaches it to the builder's container. onStart then hands
 * otherLayout to one ad SDK chosen by a type string, while onSuccess loads an image into ggImage
 * and starts the per-second countdown. Every path ends in notifyListener, and each result except
 * SplashShow calls release, which clears the builder's listener so any later results are dropped.
 * The main-thread handler, countdownTask, countdown and pendingResult are shared by the countdown,
 * the click delays and release.
 */
package ad.splash

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import api.callback.AdCallback
import api.txSplash.Splash_API_BD
import api.txSplash.Splash_API_KS
import api.txSplash.Splash_API_TT
import api.txSplash.Splash_API_TX

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.news.splashlibrary.R

import config.SplashConfig
import imageload.ImageLoadListener
import splash.SplashBuilder
import splash.SplashFallback

/**
 * Acts as the AdCallback for one splash session; the lateinit views are assigned in init, so
 * callbacks must not run before construction finishes.
 */
class SplashPresenter(private val splashBuilder: SplashBuilder) : AdCallback {
    /**
     * Posts to the main looper, so the countdown and the delayed click results run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var splashView: View
    private lateinit var ggImage: ImageView
    private lateinit var skipButton: TextView
    private lateinit var appNameText: TextView
    private lateinit var idoImage: ImageView
    private lateinit var bottomLayout: LinearLayout
    private lateinit var otherLayout: FrameLayout

    private val tickIntervalMs = 1000
    /**
     * Ticks left before the countdown delivers pendingResult; the failure callbacks also read it
     * to choose between a final failure and the fallback.
     */
    private var countdown = 6
    /**
     * Result that the countdown delivers when it reaches zero; click handlers set it to
     * SplashClick before notifying.
     */
    private var pendingResult = "SplashSuccess"
    private var fallbackCallback: SplashFallback? = null
    private var finished = false

    /**
     * Starting with countdown 6 and the first run posted at once, the label shows 5, 4, 3, 2, 1, 0
     * on successive ticks, and the seventh run, about six seconds in, delivers pendingResult.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            // Returning here without reposting ends the loop; release also removes any pending
            // run.
            if (countdown == 0) {
                notifyListener(pendingResult)
                return
            }
            countdown--
            skipButton.text = String.format("跳过 %d", countdown)
            handler.postDelayed(this, tickIntervalMs.toLong())
        }
    }

    init {
        // The fallback is created first so the SDK branches can call showFallback once
        // construction is done.
        fallbackCallback = SplashFallback()
        val inflater = LayoutInflater.from(splashBuilder.context)
        // Inflated with a null parent, so it is attached to a container only at the end of init.
        splashView = inflater.inflate(R.layout.splash_layout, null)

        val appIcon = splashView.findViewById<ImageView>(R.id.bottom_appIcon)
        var icon: Bitmap? = null
        // Only a BitmapDrawable icon yields a bitmap; any other drawable type, or a missing
        // package, leaves icon null and the view gets a null bitmap.
        try {
            val pm: PackageManager = context.packageManager
            icon = (pm.getApplicationInfo(context.packageName, 0)
                .loadIcon(pm) as? BitmapDrawable)?.bitmap
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        appIcon.setImageBitmap(icon)

        ggImage = splashView.findViewById(R.id.GGImg)
        idoImage = splashView.findViewById(R.id.idoImg)
        appNameText = splashView.findViewById(R.id.bottom_appName)
        skipButton = splashView.findViewById(R.id.skipText)
        bottomLayout = splashView.findViewById(R.id.bottomLayout)
        otherLayout = splashView.findViewById(R.id.otherLayout)

        skipButton.setOnClickListener(SkipClickListener(this, 0))

        ggImage.setBackgroundResource(0)

        // Any failure while reading the label is printed and the label text is set to null rather
        // than rethrown.
        appNameText.text = try {
            context.packageManager
                .getApplicationLabel(context.applicationInfo).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // ifConsumed picks which branding shows: when false, idoImage is hidden and the app name
        // is shown; when true, idoImage is shown and the name keeps its layout visibility.
        if (!splashBuilder.ifConsumed) {
            idoImage.visibility = View.GONE
            appNameText.visibility = View.VISIBLE
        } else {
            idoImage.visibility = View.VISIBLE
        }

        // Gives the fallback a reference back to this presenter and a default SplashConfig when it
        // has none.
        fallbackCallback?.run {
            presenter = this@SplashPresenter
            if (config == null) {
                config = SplashConfig()
            }
        }

        splashBuilder.container.addView(splashView)
    }

    override val context: Context
        get() = splashBuilder.context!!.applicationContext

    /**
     * Selects the ad network by type string; unknown types do nothing. A missing SDK instance or
     * an empty position ID shows the fallback instead of loading.
     */
    override fun onStart(type: String) {
        when (type) {
            "FIRST_GDT", "GDT" -> {
                val instance = Splash_API_TX.getInstance()
                if (instance == null) {
                    Log.e("DOSPLASH", "No GDT SDK")
                    fallbackCallback?.showFallback()
                    return
                }
                if (splashBuilder.gdtPosId.isNullOrEmpty()) {
                    Log.e("DOSPLASH", "No GDT PosID")
                    fallbackCallback?.showFallback()
                    return
                }

                // Local to this call, so each onStart has its own flag; a click suppresses the
                // later dismiss-driven success.
                var clicked = false

                instance.SplashTx(otherLayout, splashBuilder.gdtPosId, object : Splash_API_TX.SplashListener {
                    override fun onDismissed() {
                        UMPostUtils.onEvent(context, "gdt_show")
                        if (!clicked && !finished) {
                            notifyListener("SplashSuccess")
                        }
                    }

                    override fun onFailed(errorCode: String, errorMsg: String) {
                        Log.e("DOSPLASH", "GDTFail:$errorCode:$errorMsg")
                        val data = HashMap<String, String>()
                        data["error"] = "$errorCode:$errorMsg"
                        UMPostUtils.onEventMap(context, "gdt_pullfailed", data)
                        // With countdown at 1 or 0 the failure becomes a final SplashFail; at 2 or
                        // more the fallback is shown instead.
                        if (countdown < 2) {
                            onError("GdtFail Time is less than 2 seconds")
                        } else {
                            fallbackCallback?.showFallback()
                        }
                    }

                    override fun onLoaded() {
                        UMPostUtils.onEvent(context, "gdt_pullsucceed")
                    }

                    // SplashShow does not release, so the listener stays set for the later dismiss
                    // or click result; the countdown is stopped because the SDK now owns the
                    // display.
                    override fun onPresent() {
                        notifyListener("SplashShow")
                        handler.removeCallbacks(countdownTask)
                        hideBottomLayout()
                    }

                    // clicked is set at once so a dismiss during the 500 ms delay does not report
                    // success first.
                    override fun onClick() {
                        clicked = true
                        UMPostUtils.onEvent(context, "gdt_click")
                        // The click result and teardown wait 500 ms after the click.
                        handler.postDelayed({
                            pendingResult = "SplashClick"
                            notifyListener(pendingResult)
                        }, 500L)
                    }
                })
            }

            "TOUTIAO" -> {
                val instance = Splash_API_TT.getInstance()
                if (instance == null) {
                    Log.e("DOSPLASH", "No JRTT SDK")
                    fallbackCallback?.showFallback()
                    return
                }
                if (splashBuilder.ttPosId.isNullOrEmpty()) {
                    Log.e("DOSPLASH", "No JRTT PosID")
                    fallbackCallback?.showFallback()
                    return
                }

                var clicked = false

                instance.LoadSplash(context, splashBuilder.ttAppId,
                    splashBuilder.ttPosId, otherLayout, 1,
                    object : Splash_API_TT.SplashListener {
                        override fun onTimeOver() {
                            if (!clicked && !finished) {
                                notifyListener("SplashSuccess")
                            }
                        }

                        // Unlike the other networks, loading here also hides the skip button,
                        // besides stopping the countdown.
                        override fun onLoaded() {
                            UMPostUtils.onEvent(context, "jrtt_pullsucceed")
                            skipButton.visibility = View.GONE
                            handler.removeCallbacks(countdownTask)
                            hideBottomLayout()
                        }

                        override fun onShow() {
                            notifyListener("SplashShow")
                            UMPostUtils.onEvent(context, "jrtt_show")
                        }

                        // Uses the same two-second rule as the other networks: countdown below 2
                        // ends in failure, otherwise the fallback is shown.
                        override fun onError(errorCode: Int, errorMsg: String?) {
                            Log.e("DOSPLASH", "JRTTError:$errorCode $errorMsg")
                            val data = HashMap<String, String>()
                            data["error"] = "$errorCode:$errorMsg"
                            UMPostUtils.onEventMap(context, "jrtt_pullfaild", data)
                            if (countdown < 2) {
                                onError("JRTTFail Time is less than 2 seconds")
                            } else {
                                fallbackCallback?.showFallback()
                            }
                        }

                        override fun onSkip() {
                            UMPostUtils.onEvent(context, "jrtt_skip")
                            notifyListener("SplashSkip")
                        }

                        // A timeout from this SDK goes straight to onError, so it ends in
                        // SplashFail without trying the fallback.
                        override fun onTimeout() {
                            UMPostUtils.onEvent(context, "jrtt_timeout")
                            onError("jrtt_timeout")
                        }

                        override fun onClicked() {
                            UMPostUtils.onEvent(context, "jrtt_click")
                            clicked = true
                            handler.postDelayed({
                                pendingResult = "SplashClick"
                                notifyListener(pendingResult)
                            }, 500L)
                        }
                    })
            }

            "KS" -> {
                if (Splash_API_KS.getInstance() == null) {
                    fallbackCallback?.showFallback()
                    return
                }
                splashBuilder.ksNativePosID ?: throw NullPointerException("splashBuilder.ksNativePosID")
            }

            "BAIDU" -> {
                val instance = Splash_API_BD.getInstance()
                if (instance == null) {
                    fallbackCallback?.showFallback()
                    return
                }

                var clicked = false

                // No position ID from the builder is passed here, and this branch has no position
                // ID check before loading.
                instance.LoadSplash(otherLayout,
                    null,
                    null,
                    object : Splash_API_BD.SplashListener {
                        override fun onPresent() {
                            notifyListener("SplashShow")
                            UMPostUtils.onEvent(context, "bd_pullsucceed")
                            handler.removeCallbacks(countdownTask)
                            hideBottomLayout()
                        }

                        override fun onFailed(errorMsg: String?) {
                            val data = HashMap<String, String>()
                            // A null message is recorded as the text "null", since toString on a
                            // null String? returns that.
                            data["error"] = errorMsg.toString()
                            UMPostUtils.onEventMap(context, "bd_pullfailed", data)
                            if (countdown < 2) {
                                onError("BDFail Time is less than 2 seconds")
                            } else {
                                fallbackCallback?.showFallback()
                            }
                        }

                        // Success is reported only when no click happened in this session and
                        // finished is false.
                        override fun onDismissed() {
                            if (!clicked && !finished) {
                                notifyListener("SplashSuccess")
                            }
                        }

                        override fun onClick() {
                            clicked = true
                            UMPostUtils.onEvent(context, "bd_click")
                            handler.postDelayed({
                                pendingResult = "SplashClick"
                                notifyListener(pendingResult)
                            }, 500L)
                        }

                        override fun onLpClosed() {
                            // no-op
                        }
                    })
            }
        }
    }

    /**
     * Replaces any earlier click listener on ggImage with one built from the loaded ad's data.
     */
    override fun onDataLoaded(imgUrl: String, title: String, txt: String,
                               clickUrl: String, clickMethond: Int, adId: String) {
        ggImage.setOnClickListener(
            SplashView(clickMethond, adId, this, txt, imgUrl, title, clickUrl))
    }

    /**
     * Like onDataLoaded, this replaces ggImage's click listener, here with one built from the
     * status values.
     */
    override fun onStatus(type: Int, adId: String, platform: String) {
        ggImage.setOnClickListener(
            SplashController(type, platform, this, adId))
    }

    /**
     * Glide loads the URL into ggImage, and the listener below drives the rest of the flow.
     */
    override fun onSuccess(imgUrl: String, adId: String) {
        Glide.with(context).load(imgUrl)
            .listener(object : ImageLoadListener<Drawable>() {
                // Shows the skip button, hides idoImage and the bottom bar when allowed, and
                // records flash_show with the ad ID.
                override fun a(data: Any?) {
                    val resource = data as Drawable
                    skipButton.visibility = View.VISIBLE
                    idoImage.visibility = View.GONE
                    skipButton.setOnClickListener(SkipClickListener(this@SplashPresenter, 0))
                    hideBottomLayout()
                    val data = HashMap<String, String>()
                    data["AdId"] = adId
                    UMPostUtils.onEventMap(context, "flash_show", data)
                    // Any drawable other than a bitmap is treated as a GIF and limited to one
                    // loop; if the cast fails, the exception is printed and the countdown still
                    // starts.
                    try {
                        if (resource !is BitmapDrawable) {
                            (resource as GifDrawable).setLoopCount(1)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A successful image load resets the result the countdown delivers to success,
                    // and starts the countdown.
                    pendingResult = "SplashSuccess"
                    handler.post(countdownTask)
                }

                // Logs the load error string and reports flash_ziying_failed through onError,
                // which ends the session with SplashFail.
                override fun b() {
                    Log.e("DOSPLASH", context.getString(R.string.loadimgerror))
                    onError("flash_ziying_failed")
                }
            }).into(ggImage)
    }

    /**
     * The bottom bar is hidden only when shouldCancelCollect is set; otherwise it stays visible
     * over the ad.
     */
    private fun hideBottomLayout() {
        if (splashBuilder.shouldCancelCollect) {
            bottomLayout.visibility = View.GONE
        }
    }

    /**
     * Every error path funnels here, logging, recording flash_failed and sending the terminal
     * SplashFail.
     */
    override fun onError(errorMsg: String) {
        Log.e("DOSPLASH", errorMsg)
        val data = HashMap<String, String>()
        data["error"] = errorMsg
        UMPostUtils.onEventMap(context, "flash_failed", data)
        notifyListener("SplashFail")
    }

    /**
     * Does nothing once the listener is null, which is how results arriving after release, such as
     * a late dismiss or timer tick, are ignored.
     */
    internal fun notifyListener(type: String) {
        if (splashBuilder.lisenter != null) {
            when (type) {
                "SplashClick" -> {
                    splashBuilder.lisenter?.onClick()
                    release()
                }
                "SplashFail" -> {
                    splashBuilder.lisenter?.onFailed()
                    release()
                }
                "SplashShow" -> {
                    splashBuilder.lisenter?.onShow()
                }
                "SplashSkip" -> {
                    splashBuilder.lisenter?.onSkip()
                    release()
                }
                "SplashSuccess" -> {
                    splashBuilder.lisenter?.onSuccess()
                    release()
                }
            }
        }
    }

    /**
     * Stops the countdown, removes the SDK views, recycles the fallback and detaches the container
     * and listener, so later callbacks find no listener.
     */
    private fun release() {
        try {
            handler.removeCallbacks(countdownTask)
            otherLayout.removeAllViews()
            fallbackCallback?.recycle()
            splashBuilder.container = null
            splashBuilder.lisenter = null
        } catch (e: Exception) {
            e.printStackTrace()
            val first = e.stackTrace[0]
            val data = HashMap<String, String>()
            data["detachError"] =
                "File=" + first.fileName +
                "-Line=" + first.lineNumber +
                "-Method=" + first.methodName
            UMPostUtils.onEventMap(context, "flash_failed", data)
        }
    }
}
