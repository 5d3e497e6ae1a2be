/*
 * Runs the watermark camera screen, switching between a CameraX photo pipeline (previewView with
 * Preview and ImageCapture) and a CameraView video pipeline (videoCameraView); currentMode 0 is
 * photo and 1 is video. Startup flows through the permissionGranted LiveData: initView seeds it, a
 * true value binds the camera for pendingMode, starts location lookup when GPS and network are on
 * and loads media and watermark data, and false schedules a rationale dialog. CaptureControls
 * handles the bottom controls. A photo passes through CaptureCallback, CaptureAnimationListener
 * and ImageSaveCallback, which share the capturing flag, while video results arrive in
 * CameraListener. Location results go to the AppViewModel and both watermark views, and the
 * tools_config preferences hold brightness, the chosen watermark and the rating-prompt state.
 */
package com.vallelia.watermark.camera.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PointF
import android.location.LocationManager
import android.util.Log
import android.util.Range
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode
import dialog.PermissionDialog
import gesture.GestureHelper
import app.ui.UiTask
import app.ui.listeners.FocusZoomListener
import com.dotools.toutiaolibrary.TT_FullVideo
import com.dotools.toutiaolibrary.util.SplashCardManager
import com.dotools.toutiaolibrary.util.SplashClickEyeManager
import com.dotools.toutiaolibrary.util.SplashClickEyeUtils
import com.dotools.umlibrary.UMPostUtils
import com.dtbus.ggs.KGSManager
import com.vallelia.watermark.camera.base.BaseDataBindingActivity
import com.vallelia.watermark.camera.databinding.ActivityMainBinding
import com.vallelia.watermark.camera.viewmodel.AppViewModel
import com.vallelia.watermark.camera.viewmodel.MainViewModel
import com.tools.permissions.library.DOPermissions
import com.tools.permissions.library.easypermissions.EasyPermissions
import com.xuanyuwhcm.bdsyap.R
import api.watermark.LocationListenerImpl
import app.location.LocationHelper
import app.ui.listeners.MainInteractionAdListener
import thumbup.ThumbUpDialog
import app.watermark.DialogUtils
import com.vallelia.watermark.camera.util.GlideRequests
import app.watermark.MediaFileUtils
import app.watermark.WaterMarkDbHelper
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MainActivity : BaseDataBindingActivity<ActivityMainBinding>(), DOPermissions.DOPermissionsCallbacks {


    /**
     * Permission set for photo mode (pendingMode 0), also used to seed permissionGranted at
     * startup and by PermissionRationaleListener.
     */
    val photoPermissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * The photo set plus RECORD_AUDIO, used whenever pendingMode is not 0.
     */
    val videoPermissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Holds the screen state (selected watermark, recording flag, timer text, video-mode flag); it
     * is assigned in initData and every use here is null-safe.
     */
    var mainViewModel: MainViewModel? = null

    /**
     * Shared data (media list, watermarks, location fields, permission flag); the permission paths
     * dereference it with !!, so they rely on initData having set it.
     */
    @JvmField var appViewModel: AppViewModel? = null

    /**
     * Hides the brightness slider. It is posted 2 s after the slider is released and removed while
     * the slider moves, so the slider stays visible during a drag.
     */
    val brightnessHider = Runnable { getBinding().brightSeekBarLayout.visibility = View.GONE }


    //region 相机相关属性参数
    @JvmField var imageCapture: ImageCapture? = null

    /**
     * Taken from the camera bound in setupCamera; adjustExposure uses it in photo mode.
     */
    var cameraControl: CameraControl? = null

    var cameraInfo: CameraInfo? = null

    /**
     * Set when a photo is requested and cleared when capture or save fails or the save succeeds;
     * while it is true, takeCapture ignores taps.
     */
    var capturing = false

    /**
     * switchMode clears it before switching; while it is false, switchMode and takeCapture return
     * at once.
     */
    @JvmField var cameraReady = false

    /**
     * Active pipeline, 0 for CameraX photo and 1 for CameraView video; switchCaptureMode updates
     * it.
     */
    @JvmField var currentMode = 0

    /**
     * The mode the user asked for, recorded before the permission check. The permission observer,
     * callback b and PermissionRationaleListener use it to pick the permission set and the mode to
     * start.
     */
    var pendingMode = 0

    /**
     * CameraX exposure-compensation index range; the brightness slider runs from 0 to upper minus
     * lower, and adjustExposure adds lower back.
     */
    var exposureRange: Range<Int>? = null

    var cameraProvider: ProcessCameraProvider? = null

    var preview: Preview? = null

    /**
     * The lens that setupCamera binds; takeCapture compares it with DEFAULT_FRONT_CAMERA to build
     * the front-camera flag passed to saveWatermark.
     */
    @JvmField var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Starts at 2 through FlashModeProperty. It is read only when setupCamera builds ImageCapture,
     * so a new value reaches the camera on the next bind.
     */
    var flashMode: Int by FlashModeProperty(2, this)

    /**
     * A single listener instance, so switchCaptureMode removes exactly the object it added to
     * CameraView.
     */
    var cameraListener = CameraListener()
    //endregion

    /**
     * 供同包的拍照回调类访问布局绑定
     */
    val mainBinding: ActivityMainBinding
        get() = getBinding()

    override fun getLayoutId() = R.layout.activity_main

    /**
     * Creates the ViewModelProvider only once and reuses it, so repeated calls return the same
     * MainViewModel instance.
     */
    override fun initData() {
        appViewModel = getAppViewModel()
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        mainViewModel = viewModelProvider!!.get(MainViewModel::class.java)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Binds the layout to the view model and click handler, registers the LiveData observers, and
     * then seeds permissionGranted, whose observer starts the camera, location and data loading.
     */
    override fun initView() {
        val bind = getBinding()
        bind.setViewModel(mainViewModel)
        bind.setClickHandler(CaptureControls())

        // 监听亮度调整
        bind.brightnessSeekBar.setOnProgressChangeListener {
            // While dragging, exposure follows the slider and any pending hide is cancelled.
            adjustExposure(it)
            handler.removeCallbacks(brightnessHider)
        }

        bind.brightnessSeekBar.setOnReleaseListener {
            // On release the value is applied again and stored under camera_brightness, and the
            // slider hides after 2 s.
            adjustExposure(it)
            applicationContext.getSharedPreferences("tools_config", 0).edit()
                .putInt("camera_brightness", it).apply()
            postDelayed(brightnessHider, 2000L)
        }


        /**
         * 媒体列表观察回调事件，显示第一项的缩略图
         */
        appViewModel?.mediaList?.observe(this,
            Observer { t ->
                if (t != null && t.isNotEmpty()) {
                    // Only the first entry of the media list is shown, cross-faded over 300 ms and
                    // decoded at 50x50 with a center crop.
                    val request = (Glide.with(applicationContext) as GlideRequests).load(t[0].path)
                    val transitionOptions = DrawableTransitionOptions()
                    transitionOptions.crossFade(300)
                    request.transition(transitionOptions)
                        .centerCrop()
                        .override(50, 50)
                        .into(bind.ivAlbum)
                }
            }
        )

        /**
         * 视频或照片拍摄的位置回调事件
         */
        appViewModel?.locationInfo?.observe(this, Observer {
            // A result without an address counts as no location: a toast appears and all three
            // fields get the same placeholder. Otherwise a missing POI name or empty coordinate is
            // replaced by that placeholder.
            if (it?.address != null) {
                appViewModel?.address = it.address
                if (it.poiName == null) {
                    appViewModel?.poiName = "未知"
                } else {
                    appViewModel?.poiName = it.poiName
                }
                if (appViewModel != null) {
                    if (it.latitude.isEmpty()) {
                        it.latitude = "未知"
                    }
                    if (it.longitude.isEmpty()) {
                        it.longitude = "未知"
                    }
                    // Joined as latitude/longitude, for example "30.5/114.3".
                    appViewModel?.latLng = it.latitude + "/" + it.longitude
                }
            } else {
                Toast.makeText(applicationContext, "暂时没有获取到您的位置", Toast.LENGTH_LONG).show()

                appViewModel?.address = "未知"
                appViewModel?.poiName = "未知"
                appViewModel?.latLng = "未知"
            }

            // 更新时间轴数据
            updateTimeLineInfo()
        })

        /**
         * 水印列表的监听
         */
        appViewModel?.watermarks?.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                // Picks the watermark at the index saved under select_water_mark_mode (default 0);
                // a negative index leaves the current watermark unchanged.
                val selectModePosition = applicationContext.getSharedPreferences("tools_config", 0)
                    .getInt("select_water_mark_mode", 0)
                if (selectModePosition > -1) {
                    mainViewModel?.waterMark?.value = it[selectModePosition]
                }
            }
        })

        appViewModel?.permissionGranted?.observe(this, Observer {
            // Mirrors the flag into MainViewModel.hasPermission before acting on it.
            mainViewModel?.hasPermission?.value = it
            if (it) {
                val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                // Location is requested only when both the GPS and network providers are enabled;
                // otherwise a toast is shown and camera setup still goes ahead below.
                if (isGPSEnabled  && isNetworkEnabled) {
                    appViewModel?.let { viewModel ->
                        val context = applicationContext
                        // Lazily creates the LocationHelper singleton under a double-checked lock.
                        if (LocationHelper.instance == null) {
                            synchronized(LocationHelper::class.java) {
                                if (LocationHelper.instance == null) {
                                    LocationHelper.instance = LocationHelper()
                                }
                            }
                        }
                        val locationHelper = LocationHelper.instance!!
                        val listener = LocationListenerImpl(viewModel, context)
                        val helperContext = locationHelper.context
                        // Without a helper context only an error is logged and no location client
                        // is built.
                        if (helperContext == null) {
                            Log.e("GDLocationUtils", "未调用init()初始化")
                        } else {
                            // Marks a POI lookup as running and routes its results to a
                            // LocationListenerImpl built with the AppViewModel.
                            locationHelper.poiRunning = true
                            locationHelper.poiCallback = listener
                            // The location client is built once per helper for a single
                            // high-accuracy fix with address lookup; later grants reuse it and
                            // only replace the callback.
                            if (locationHelper.locationClient == null) {
                                val client = AMapLocationClient(helperContext)
                                locationHelper.locationClient = client
                                client.setLocationListener(locationHelper.aMapLocationListener)
                                val option = AMapLocationClientOption()
                                locationHelper.clientOption = option
                                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                                locationHelper.clientOption?.setOnceLocation(true)
                                locationHelper.clientOption?.setNeedAddress(true)
                                locationHelper.locationClient?.setLocationOption(locationHelper.clientOption)
                            }
                        }
                        UMPostUtils.onEvent(context.applicationContext, "location_start")

                        // Reads the singleton again and starts its client, which exists only if
                        // the block above built it; without a context nothing starts.
                        if (LocationHelper.instance == null) {
                            synchronized(LocationHelper::class.java) {
                                if (LocationHelper.instance == null) {
                                    LocationHelper.instance = LocationHelper()
                                }
                            }
                        }
                        val startHelper = LocationHelper.instance!!
                        if (startHelper.context == null) {
                            Log.e("GDLocationUtils", "未调用init()初始化")
                        } else {
                            startHelper.locationClient?.startLocation()
                        }
                    }
                } else {
                    Toast.makeText(applicationContext, "GPS未开启 无法获取位置", Toast.LENGTH_LONG).show()
                }

                // pendingMode 0 binds CameraX directly; any other value goes through
                // switchCaptureMode(1) to open the video view.
                if (pendingMode == 0) {
                    setupCamera()
                } else {
                    switchCaptureMode(1)
                }

                // Media and watermark group data are loaded only on the granted path.
                appViewModel!!.loadData(applicationContext)
                appViewModel!!.loadGroupData(applicationContext)
            } else {
                // The rationale lists three needs for photo mode and adds an audio item for video
                // mode; the dialog appears after 1 s.
                val msg = if (pendingMode == 0) {
                    "为保证水印相机的功能正常运行 需要您授予权限才能正常使用:\n" +
                    "\n 1.需要您授予定位权限，来显示您当前位置" +
                    "\n 2.需要您授予拍照权限,使用摄像头进行拍照" +
                    "\n 3.需要您授予存储权限,保存您已拍好的图片" +
                    "\n"
                } else {
                    "为保证水印相机的功能正常运行 需要您授予权限才能正常使用:\n" +
                    "\n 1.需要您授予定位权限，来显示您当前位置" +
                    "\n 2.需要您授予拍照权限,使用摄像头进行拍照" +
                    "\n 3.需要您授予录音权限,确保录制视频时可以录制声音" +
                    "\n 4.需要您授予存储权限,保存您已拍好的图片" +
                    "\n"
                }
                postDelayed({ PermissionDialog(this, msg, PermissionRationaleListener(this)).show() }, 1000L)
            }
        })


        // Seeds the flag with the Boolean from EasyPermissions.a for the photo set, since
        // pendingMode still holds its default of 0 here.
        appViewModel?.permissionGranted?.run {
            // 设置初始相机权限参数
            DOPermissions.a()
            value = EasyPermissions.a(this@MainActivity, *photoPermissions)
        }

        appViewModel?.bottomQueryAll(applicationContext)

        // runOnUiThread runs at once when already on the main thread, so splash handling follows
        // the observer setup.
        runOnUiThread { handleSplashIntent(intent) }
    }

    override fun a(perms: List<String>) {
    }

    /**
     * Recomputes the Boolean for the pendingMode permission set and stores it in
     * permissionGranted. This reruns the startup observer: the camera starts on true, and the
     * rationale dialog is scheduled on false.
     */
    override fun b(list: ArrayList<String>) {
        val liveData = appViewModel!!.permissionGranted
        liveData.value =
            if (pendingMode == 0) {
                DOPermissions.a()
                EasyPermissions.a(this, *photoPermissions)
            } else {
                DOPermissions.a()
                EasyPermissions.a(this, *videoPermissions)
            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        DOPermissions.a()
        // Hands the system result to EasyPermissions.b with this activity as the callbacks object.
        EasyPermissions.b(requestCode, permissions, grantResults, this)
    }

    //region 时间计时器
    var seconds = 0
    var minutes = 0
    /**
     * Ticks once a second while recording. Seconds wrap from 59 to 0 and bump minutes, and both
     * are zero-padded: after 75 ticks minutes is 1 and seconds is 15, giving "01:15".
     */
    val timerTask = object : Runnable{
        override fun run() {
            seconds = if (seconds >= 59) {
                minutes++
                0
            } else {
                seconds + 1
            }
            val str =
                (if (minutes < 10) "0${minutes}:" else "$minutes:") + (if (seconds < 10) "0${seconds}" else "$seconds")
            mainViewModel?.recordTime?.value = str
            // Reposts itself. The first run is posted 500 ms after recording starts, so "00:01"
            // appears at half a second, and onVideoRecordingEnd removes the callback.
            postDelayed(this, 1000L)
        }
    }
    //endregion


    //region 广告相关回调
    fun handleSplashIntent(intent: Intent?) {
        // Acts only on intents whose isSplash extra is true. If KGSManager.getKGStatus allows the
        // full-screen video type, it loads TT_FullVideo with MainInteractionAdListener; otherwise
        // it runs the rating prompt and then at most one of the splash card or the click-eye view.
        // Exceptions are printed and swallowed so the camera screen still opens.
        try {
            if (intent?.getBooleanExtra("isSplash", false) == true) {
                val type = KGSManager.FULLSCREEN_VIDEO
                if (KGSManager.getKGStatus(type, applicationContext)) {
                    TT_FullVideo().LoadTTFullVideo(
                        this,
                        "TOUTIAO_APP_ID",
                        "TOUTIAO_FULL_VIDEO_ID",
                        1,
                        false,
                        1,
                        MainInteractionAdListener(this)
                    )
                } else {
                    showThumbUpDialog()
                    if (SplashCardManager.getInstance().canShowInnerActivityCard()) {
                        SplashCardManager.getInstance().showInnerActivitySplashCard(this)
                    } else if (SplashClickEyeManager.getInstance().isSupportSplashClickEye()) {
                        SplashClickEyeUtils.showSplashClickEyeData(findViewById<ViewGroup>(android.R.id.content))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Day stamp compared as a number; because the fields run from year down to day, a later day
     * always gives a larger value.
     */
    val dateFormat = SimpleDateFormat("yyyyMMdd")
    fun showThumbUpDialog() {
        // Once show_thumb_up_ed is true the prompt never appears again.
        if (applicationContext.getSharedPreferences("tools_config", 0).getBoolean("show_thumb_up_ed", false)) return
        //上一次运行的时间
        val lastRunTime = applicationContext.getSharedPreferences("tools_config", 0).getLong("last_run_time", 0L)
        val date = Date(System.currentTimeMillis())
        val runTime = dateFormat.format(date)
        val isShowThumbUp = applicationContext.getSharedPreferences("tools_config", 0).getBoolean("show_thumb_up", false)

        // The first call only sets show_thumb_up. Later calls show the prompt when no reminder day
        // is stored or today is after the stored day.
        if (isShowThumbUp) {
            // onRemindLater stores today's stamp, so "remind later" suppresses the prompt for the
            // rest of that day only.
            if (lastRunTime == 0L || runTime.toLong() > lastRunTime) {
                val thumbUpDialog = ThumbUpDialog(this, object : ThumbUpDialog.Callback {
                    override fun onConfirm() {
                        applicationContext.getSharedPreferences("tools_config", 0).edit()
                            .putBoolean("show_thumb_up_ed", true).apply()
                    }

                    // Stores the checkbox state as show_thumb_up_ed, so unchecking undoes an
                    // earlier true.
                    override fun onCheckedChange(checked: Boolean) {
                        applicationContext.getSharedPreferences("tools_config", 0).edit()
                            .putBoolean("show_thumb_up_ed", checked).apply()
                    }

                    override fun onCancel() {
                        applicationContext.getSharedPreferences("tools_config", 0).edit()
                            .putBoolean("show_thumb_up_ed", true).apply()
                    }

                    override fun onRemindLater() {
                        val date = Date(System.currentTimeMillis())
                        val runTime = dateFormat.format(date)
                        applicationContext.getSharedPreferences("tools_config", 0).edit()
                            .putLong("last_run_time", runTime.toLong()).apply()
                    }

                })
                // The dialog is built from the helper's builder and content view and handed back
                // to the helper before showing. Outside touches don't dismiss it, and the window
                // is sized to its content and centered.
                val dialog = thumbUpDialog.builder.setView(thumbUpDialog.contentView).create()
                thumbUpDialog.dialog = dialog
                dialog.setCanceledOnTouchOutside(false)
                val dialogWindow = dialog.window!!
                val attributes = dialogWindow.attributes
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.gravity = Gravity.CENTER
                dialogWindow.attributes = attributes
                dialog.show()
                UMPostUtils.onEvent(thumbUpDialog.contentView.context, "thumbup_pop_show")
            }
        } else {
            // 设置已可点赞弹窗
            applicationContext.getSharedPreferences("tools_config", 0).edit()
                .putBoolean("show_thumb_up", true).apply()
        }
    }

    /**
     * 刷新水印中的地址信息
     */
    fun updateTimeLineInfo() {
        // Sends the same three fields to the video overlay and to the photo watermark preview, so
        // either mode shows the current location.
        getBinding().watermarkView.updateLocation(appViewModel?.address, appViewModel?.poiName, appViewModel?.latLng)
        getBinding().watermarkPreview.updateLocation(appViewModel?.address, appViewModel?.poiName, appViewModel?.latLng)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance handles a splash hand-off the same way as a fresh launch.
        handleSplashIntent(intent)
    }
    //endregion


    /**
     * 底部事件的监听
     */
    inner class CaptureControls {
        val activity get() = this@MainActivity

        /**
         * Ignored while a switch is running or when already in the requested mode. pendingMode is
         * recorded first so a later grant can finish the switch. With permission, both tabs are
         * disabled and cameraReady cleared before switching; without it, permissionGranted is set
         * false, which schedules the rationale dialog.
         */
        fun switchMode(mode: Int) {
            if (!cameraReady || currentMode == mode) return

            pendingMode = mode
            val isHavePermission = if (mode == 0) {
                DOPermissions.a()
                EasyPermissions.a(this@MainActivity, *photoPermissions)
            } else {
                DOPermissions.a()
                EasyPermissions.a(this@MainActivity, *videoPermissions)
            }

            if (isHavePermission) {
                getBinding().tvPhoto.isEnabled = false
                getBinding().tvVideo.isEnabled = false
                cameraReady = false
                switchCaptureMode(mode)
            } else {
                appViewModel?.permissionGranted?.value = isHavePermission
            }
        }

        @SuppressLint("CheckResult", "SimpleDateFormat")
        fun takeCapture() {
            // In video mode a tap toggles recording: it stops a running recording, or starts a
            // snapshot recording into a .mp4 named by the time to the second and starts the timer.
            // In photo mode takePicture delivers an in-memory ImageProxy to CaptureCallback on the
            // main executor.
            if (capturing) return
            if (!cameraReady) return

            UMPostUtils.onEvent(applicationContext, "fp_shot_click")

            if (currentMode == 1) {
                if (getBinding().videoCameraView.isTakingVideo) {
                    UMPostUtils.onEvent(applicationContext, "stop_recording")
                    getBinding().videoCameraView.stopVideo()
                } else {
                    UMPostUtils.onEvent(applicationContext, "record_click")
                    val format: DateFormat = SimpleDateFormat("yyyy.MM.dd.HH.mm.ss")
                    val time = Calendar.getInstance().time
                    val videoPath = MediaFileUtils.videoDir
                    MediaFileUtils.ensureDirectory(videoPath)
                    val filePath = File(videoPath, format.format(time) + ".mp4")
                    getBinding().videoCameraView.takeVideoSnapshot(filePath)
                    // 启动计时器
                    postDelayed(timerTask, 500L)
                }
            } else {
                // Without a bound ImageCapture the tap does nothing and capturing stays false.
                val imageCapture = imageCapture ?: return
                capturing = true
                val format: DateFormat = SimpleDateFormat("yyyy.MM.dd.HH.mm.ss")
                val time = Calendar.getInstance().time
                val save = MediaFileUtils.photoDir
                MediaFileUtils.ensureDirectory(save)
                val filePath = File(save, format.format(time) + ".jpg").path
                // Only the DEFAULT_FRONT_CAMERA selector counts as the front camera.
                val isFrontCamera = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA

                imageCapture.takePicture(ContextCompat.getMainExecutor(this@MainActivity),
                    CaptureCallback(this@MainActivity, filePath, isFrontCamera)
                )
            }
        }

        fun openWaterMarkEdit() {
            // Blocked during recording. The editor receives the current watermark's mode name, and
            // its result returns under WATER_MARK_EDIT_RESULT_CODE.
            if (currentMode == 1 && getBinding().videoCameraView.isTakingVideo) return
            UMPostUtils.onEvent(applicationContext, "fp_watermark_style_click")
            val intent = Intent(this@MainActivity, WaterMarkEditActivity::class.java)
            intent.putExtra("modeName", mainViewModel?.waterMark?.value?.mode?.name)
            startActivityForResult(intent, WATER_MARK_EDIT_RESULT_CODE)
        }

    }

    //region 切换拍照模式
    fun switchCaptureMode(mode: Int) {
        // Mode 0 shuts down CameraView and rebinds CameraX after 1 s; any other mode unbinds
        // CameraX and opens CameraView after 800 ms. Each pipeline is released before the other
        // opens, and currentMode changes at once, before the delayed open.
        DialogUtils.showWaitDialog(this, "正在切换...")
        val bind = getBinding()
        if (mode == 0) {
            bind.tvPhoto.textSize = 18f
            bind.tvPhoto.setTextColor(ContextCompat.getColor(applicationContext, R.color.blue))
            bind.tvVideo.textSize = 16f
            bind.tvVideo.setTextColor(ContextCompat.getColor(applicationContext, R.color.gray_color))
            bind.shutterImage.setImageResource(R.drawable.ic_take_picture)
            mainViewModel?.isVideoMode?.value = false
            bind.videoCameraView.visibility = View.GONE
            // Detaching the lifecycle owner stops lifecycle events from reopening CameraView; the
            // listener is removed and the view closed afterwards.
            bind.videoCameraView.setLifecycleOwner(null)
            bind.videoCameraView.removeCameraListener(cameraListener)
            bind.videoCameraView.close()
            bind.watermarkView.visibility = View.GONE
            bind.previewView.visibility = View.VISIBLE
            postDelayed({ setupCamera() }, 1000L)
        } else {
            UMPostUtils.onEvent(applicationContext, "video_tab_click")
            // CameraX use cases are released before CameraView takes the camera.
            cameraProvider?.unbindAll()
            bind.tvPhoto.textSize = 16f
            bind.tvPhoto.setTextColor(ContextCompat.getColor(applicationContext, R.color.gray_color))
            bind.tvVideo.textSize = 18f
            bind.tvVideo.setTextColor(ContextCompat.getColor(applicationContext, R.color.blue))
            bind.shutterImage.setImageResource(R.drawable.ic_take_video)
            bind.videoCameraView.setMode(Mode.VIDEO)
            mainViewModel?.isVideoMode?.value = true
            getBinding().previewView.visibility = View.GONE
            bind.videoCameraView.visibility = View.VISIBLE
            // The video overlay's visibility follows waterStates instead of always showing.
            adapters.setVisibility(bind.watermarkView, mainViewModel?.waterStates?.get())

            postDelayed({
                bind.videoCameraView.setLifecycleOwner(this)
                bind.videoCameraView.addCameraListener(cameraListener)
                bind.videoCameraView.open()
            }, 800L)
        }

        currentMode = mode
    }


    /**
     * Receives CameraView events for video mode: it sets the slider range, tracks recording state
     * and the timer, and indexes and previews finished videos.
     */
    inner class CameraListener : com.otaliastudios.cameraview.CameraListener() {
        override fun onCameraError(exception: CameraException) {
            // Any camera error falls back to photo mode and re-enables both mode tabs.
            switchCaptureMode(0)
            getBinding().tvPhoto.isEnabled = true
            getBinding().tvVideo.isEnabled = true
            Toast.makeText(applicationContext, "摄像出现错误请重试", Toast.LENGTH_SHORT).show()
            Log.e("CameraListener", "Got CameraException #" + exception.reason)
        }

        /**
         * 视图可以使用时回调
         */
        override fun onCameraOpened(options: CameraOptions) {
            // Maps the float correction range onto a zero-based slider with zero exposure at the
            // midpoint. For example, with max 2.0 and min -2.0 the slider runs 0..4 and starts at
            // 2, which adjustExposure turns into -2 + 2 = 0.
            val correction = options.exposureCorrectionMaxValue
            getBinding().brightnessSeekBar.maxValue = (2 * correction).toInt()
            getBinding().brightnessSeekBar.progress = correction.toInt()

            // After 200 ms runs UiTask(this, 1), as setupCamera does after binding.
            postDelayed(UiTask(this@MainActivity, 1), 200L)
        }

        /**
         * 相机的曝光改变时回调
         */
        override fun onExposureCorrectionChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
            Log.e("CameraListener", "Exposure correction:$newValue")
        }

        /**
         * 视频停止录制时回调
         */
        override fun onVideoRecordingEnd() {
            // Clears the recording flag, stops the timer, empties its text and zeroes the counters
            // for the next recording.
            mainViewModel?.isRecording?.value = false
            handler.removeCallbacks(timerTask)
            mainViewModel?.recordTime?.value = ""
            seconds = 0
            minutes = 0
            Log.e("CameraListener", "onVideoRecordingEnd")
        }

        override fun onPictureTaken(result: PictureResult) {
        }

        /**
         * 相机缩放改变时回调
         */
        override fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
            Log.e("CameraListener", "Zoom:$newValue")
        }

        /**
         * 视频录制开始时回调
         */
        override fun onVideoRecordingStart() {
            mainViewModel?.isRecording?.value = true
            Log.e("CameraListener", "onVideoRecordingStart")
        }

        /**
         * 视频保存完毕回调
         */
        override fun onVideoTaken(result: VideoResult) {
            Log.e("CameraListener", "VideoResult")

            // Indexing is posted at once and the preview opens 600 ms later.
            postDelayed({ mediaSaved(result.file.path) }, 0L)

            postDelayed({ openPreview(result.file.path, true) }, 600L)
        }
    }
    //endregion

    /**
     * 调整相机的亮度
     */
    fun adjustExposure(position: Int) {
        // In photo mode CameraX takes the position from the bottom of its exposure range.
        if (currentMode == 0) exposureRange?.let { cameraControl?.setExposureCompensationIndex(it.lower + position) }
        // Applies only when CameraView has options; the slider position is offset from the minimum
        // correction, so min -2 and position 3 give +1.
        if (getBinding().videoCameraView.getCameraOptions() != null) {
            val correction = getBinding().videoCameraView.getCameraOptions()?.exposureCorrectionMinValue ?: 0f
            getBinding().videoCameraView.setExposureCorrection(correction + position)
        }
    }


    /**
     * 启动摄像头相关功能
     */
    fun setupCamera() {
        // Gets the process camera provider asynchronously and binds on the main executor. A new
        // Preview and an ImageCapture with the current flashMode are bound to this activity's
        // lifecycle for cameraSelector. Binding errors are only logged, and UiTask(this, 1) runs
        // either way.
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                cameraProvider = provider
                val newPreview = Preview.Builder().build()
                newPreview.setSurfaceProvider(getBinding().previewView.surfaceProvider)
                preview = newPreview
                imageCapture = ImageCapture.Builder().setFlashMode(flashMode).build()
                // Drops earlier bindings so repeated calls rebind from nothing.
                provider.unbindAll()
                val camera = provider.bindToLifecycle(this, cameraSelector, newPreview, imageCapture)
                cameraControl = camera.cameraControl
                cameraInfo = camera.cameraInfo
                exposureRange = camera.cameraInfo.exposureState.exposureCompensationRange
                // Zero-based slider over the compensation range. A range of [-12, 12] gives max 24
                // and starting progress 12, which adjustExposure maps back to index -12 + 12 = 0.
                getBinding().brightnessSeekBar.maxValue = exposureRange!!.upper - exposureRange!!.lower
                getBinding().brightnessSeekBar.progress = -exposureRange!!.lower
                // Touch gestures on the preview drive focus and zoom through FocusZoomListener,
                // built with the camera's zoom state.
                getBinding().previewView.setOnTouchListener(GestureHelper(this, FocusZoomListener(camera.cameraInfo.zoomState, this)))
            } catch (e: Exception) {
                Log.e("MainActivity", "camera bind failed", e)
            }
            UiTask(this, 1).run()
        }, ContextCompat.getMainExecutor(this))
    }

    /** Makes a new photo or video known to the media store and, once it is indexed, shows it as the newest item. */
    fun mediaSaved(path: String) {
        // When the scan completes, the callback reloads the media list, whose observer refreshes
        // the album thumbnail.
        android.media.MediaScannerConnection.scanFile(applicationContext, arrayOf(path), null) { _, _ -> appViewModel?.loadData(applicationContext) }
    }

    /** Opens the preview of a photo or video just taken. */
    fun openPreview(path: String, isVideo: Boolean) {
        startActivity(Intent(this, PreviewActivity::class.java).putExtra("path", path).putExtra("isVideo", isVideo))
    }

    /// <-----------------------------------------------其他回调事件处理--------------------------------------------------------->

    /**
     * 选择水印模板的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the watermark editor reloads the watermark data and the
        // location text.
        if (requestCode == WATER_MARK_EDIT_RESULT_CODE && resultCode == RESULT_OK) {
            appViewModel?.bottomQueryAll(applicationContext)
            updateTimeLineInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val instance = WaterMarkDbHelper.Holder.getInstance(applicationContext)
        if (instance.readableDatabase != null && instance.readableDatabase.isOpen) {
            instance.readableDatabase.close() // 释放本地数据库的连接
        }
    }

    override fun onResume() {
        super.onResume()
        UMPostUtils.onActivityResume(this)
    }
    override fun onPause() {
        super.onPause()
        UMPostUtils.onActivityPause(this)
    }

    companion object {
        /**
         * Request code for the watermark editor; onActivityResult matches on it.
         */
        const val WATER_MARK_EDIT_RESULT_CODE = 33
    }
}
