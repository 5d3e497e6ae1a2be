/*
 * Runs the collage editing screen. It builds a FramePhotoLayout from the current template's photo
 * items, sized to the chosen aspect ratio, and gives each FrameImageView its starting image and
 * output matrices. The sticker view is stacked above that layout in mContainer. The bottom tabs
 * switch between panels of adapters (templates, spacing, stickers, filters, backgrounds, ratio,
 * watermark), and the two seek bars push new spacing and corner values into every frame.
 * Background colour, gradient, filter and watermark live in activity fields, so each applyTemplate
 * call carries them onto the new layout. composeBitmap flattens the background, photos, stickers
 * and watermark into one bitmap at mOutputScale. State saved in onSaveInstanceState is read back
 * once, in the first applyTemplate after onCreate.
 */
package com.vallelia.watermark.camera.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.puzzle.BaseTemplateDetailActivity
import com.vallelia.watermark.camera.puzzle.adapter.BgImgAdapter
import com.vallelia.watermark.camera.puzzle.adapter.ColorAdapter
import com.vallelia.watermark.camera.puzzle.adapter.FilterAdapter
import com.vallelia.watermark.camera.puzzle.adapter.GradualColorAdapter
import com.vallelia.watermark.camera.puzzle.adapter.PuzzleWaterMarkAdapter
import com.vallelia.watermark.camera.puzzle.adapter.StickerAdapter
import com.vallelia.watermark.camera.puzzle.bean.BgEntity
import com.vallelia.watermark.camera.puzzle.bean.FilterEntity
import com.vallelia.watermark.camera.puzzle.bean.GradualColorEntity
import com.vallelia.watermark.camera.puzzle.bean.TemplateItem
import com.vallelia.watermark.camera.puzzle.view.FrameImageView
import com.vallelia.watermark.camera.puzzle.view.FramePhotoLayout
import com.vallelia.watermark.camera.puzzle.view.MultiTouchHandler

import com.xuanyuwhcm.bdsyap.R

import imaging.BitmapCache
import imaging.FilterType
import imaging.SaveImageTask

import app.ui.listeners.PuzzleEditListener

import app.watermark.BitmapUtils
import app.watermark.DensityUtils
import app.watermark.DialogUtils

import java.io.IOException

/**
 * Besides the editor itself, this class is the quick-action listener of every FramePhotoLayout it
 * creates, because applyTemplate registers it on each new layout.
 */
class PuzzleEditActivity : BaseTemplateDetailActivity(), FramePhotoLayout.FrameQuickActionClickListener {

    /**
     * Gap between frames, in pixels. The initializer reads sDefaultSpace when the object is built,
     * which is 0f for the first instance, so onCreate sets it again after computing the limits.
     * The space seek bar writes it, and applyTemplate reads it.
     */
    var mSpace = sDefaultSpace
    /**
     * Corner radius in pixels. It is saved and restored under the key "mCornerBar", not "mCorner".
     */
    var mCorner = 0f
    /**
     * mWidth and mHeight are written only by composeBitmap, from the container size, and are read
     * here only by its log line.
     */
    var mWidth = 0
    var mHeight = 0

    lateinit var mTabLayout: LinearLayout

    lateinit var mStickerList: RecyclerView
    /**
     * Stays null when listing the "stickers" asset folder throws, and in that case null is handed
     * to StickerAdapter.
     */
    var mStickerNames: Array<String>? = null
    lateinit var mBgColorList: RecyclerView
    lateinit var mBgGradualColorList: RecyclerView
    lateinit var mBgImgList: RecyclerView
    lateinit var mFilterList: RecyclerView
    lateinit var mWaterMarkList: RecyclerView
    lateinit var mWaterMarkTab: LinearLayout

    /**
     * Replaced on every applyTemplate call. composeBitmap and setGradualBackground dereference it
     * with !!, so both need at least one applyTemplate to have run first.
     */
    var mPhotoLayout: FramePhotoLayout? = null

    /**
     * The gradient and mBackgroundColor exclude each other. setGradualBackground zeroes the
     * colour, and applyTemplate drops the gradient whenever a non-zero colour is set.
     */
    var mGradualColor: GradualColorEntity? = null

    /**
     * Kept across template rebuilds. applyTemplate clears it when the entity has no colormatrix.
     */
    var mFilter: FilterEntity? = null

    /**
     * Holds the restore bundle from onCreate until the next applyTemplate applies the per-frame
     * matrices. It is then set to null, so later ratio or template changes start from fresh
     * matrices.
     */
    var savedInstanceState: Bundle? = null

    val gradualEntityList: ArrayList<GradualColorEntity> = ArrayList()

    lateinit var mSpaceBar: SeekBar
    lateinit var mCornerBar: SeekBar

    /**
     * The limits are shared by every instance. Their pixel values are recomputed in onCreate, and
     * the seek bar mappings divide by them.
     */
    companion object {
        var sSpaceMax: Float = 0f
        var sCornerMax: Float = 0f
        var sDefaultSpace = 0f
    }

    // 背景色
    var mBackgroundColor: Int = 0
    /**
     * Resource id of the background image. Zero means none, and applyTemplate then leaves the
     * template's own background.
     */
    var mBackgroundRid: Int = 0
    var mBackgroundUri: Uri? = null

    /**
     * mBackgroundIndex and mWaterMarkIndex are read in this class only to build the analytics
     * event on save.
     */
    var mBackgroundIndex: Int = 0
    var mWaterMarkIndex: Int = 0
    lateinit var mSpaceLayout: LinearLayout
    lateinit var mRatioLayout: LinearLayout
    lateinit var mRatioGroup: RadioGroup
    lateinit var mBgLayout: LinearLayout

    lateinit var mTemplateLayout: FrameLayout

    /**
     * The background, filter and watermark lists are filled once in onCreate, before being handed
     * to their adapters.
     */
    val mBgImgRids: ArrayList<BgEntity> = ArrayList()

    val mFilterEntityList: ArrayList<FilterEntity> = ArrayList()

    val mWaterMarkRids: ArrayList<Int> = ArrayList()

    /**
     * Records the chosen background image URI so that onSaveInstanceState can store it.
     * applyTemplate does not read it.
     */
    override fun onBackgroundUriChanged(uri: Uri?) {
        mBackgroundUri = uri
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_puzzle_edit
    }

    /**
     * Rebuilds the whole collage at the current ratio. It sizes the layout, creates one
     * FrameImageView per photo item, carries over the watermark, background and filter, replays
     * any saved per-frame state, and then swaps the new layout and the sticker view into
     * mContainer.
     */
    override fun applyTemplate(template: TemplateItem) {
        var w = mContainer.width
        var h = mContainer.height


        val ratioIndex = mRatioIndex
        // Ratio indices are 0 for square on the shorter side, 1 for h = 3/4 w, 2 for h = 4/3 w,
        // and 3 for h = 9/16 w. Integer division truncates, so w = 1081 with index 1 gives h = 810.
        // Index 2 can make h taller than the container. Any other index keeps the container size.
        if (ratioIndex == 0) {
            // 1:1
            if (w > h) {
                w = h
            } else {
                h = w
            }
        } else if (ratioIndex == 1) {
            h = w * 3 / 4
        } else if (ratioIndex == 2) {
            h = w * 4 / 3
        } else if (ratioIndex == 3) {
            h = w * 9 / 16
        }

        // Rendering uses a reference shorter side of 640. When the shorter side is below that,
        // outputScale scales the output up to 640. For example, 480 gives scale 0.75 and
        // outputScale of about 1.333. A side of 640 or more, or a zero size (scale 0), gives 1, so
        // output is never scaled down.
        val scale = Math.min(w, h) / 640f
        val outputScale = if (scale < 1f && scale > 0f) (1f / scale) else 1f
        mOutputScale = outputScale

        val space = mSpace
        val corner = mCorner

        // The previous layout is held in oldLayout only so its watermark can be copied below,
        // before the new layout replaces it in the container.
        val photoLayout = FramePhotoLayout(this, template.photoItemList)
        val oldLayout = mPhotoLayout
        mPhotoLayout = photoLayout

        photoLayout.setQuickActionClickListener(this)

        // The frames are built only when the size is at least 1×1. Before the container is
        // measured its size is 0, so the layout is added with no frames, and only the background,
        // watermark and filter steps below still run.
        if (w >= 1 && h >= 1) {
            photoLayout.baseWidth = w
            photoLayout.baseHeight = h
            photoLayout.scale = outputScale
            photoLayout.frameViews.clear()

            val photoItems = photoLayout.photoItems
            // The bitmap cache is 512 only for four or fewer photos on a device whose total memory
            // is unknown (0) or above 1024 MiB. For example, 3072 MiB and three photos gives 512,
            // while five photos always gives 256.
            if (photoItems.size <= 4) {
                val manager = photoLayout.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val outInfo = ActivityManager.MemoryInfo()
                manager.getMemoryInfo(outInfo)
                val mem = outInfo.totalMem
                if (mem > 0 && mem / 1024.0 / 1024.0 <= 1024.0) {
                    BitmapCache.cacheSize = 256
                } else {
                    BitmapCache.cacheSize = 512
                }
            } else {
                BitmapCache.cacheSize = 256
            }

            // The background ImageView is created at most once and added before any frame, so it
            // sits beneath every photo in drawing order.
            if (photoLayout.backgroundView == null) {
                val backgroundView = ImageView(photoLayout.context)
                photoLayout.backgroundView = backgroundView
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT)
                photoLayout.addView(backgroundView, params)
            }
            photoLayout.setBgForRid(photoLayout.bgResId)

            for (item in photoLayout.photoItems) {
                val realScale = photoLayout.scale
                val ws = photoLayout.baseWidth
                val hs = photoLayout.baseHeight
                val photoView = FrameImageView(photoLayout.context, item)
                photoLayout.frameViews.add(photoView)

                // Item bounds are fractions of the base size. Frames that reach the right or
                // bottom edge take the exact remainder, so truncation leaves no strip uncovered.
                // For ws = 1000, a bound from 0.25 to 1 gives left 250 and width 750. Other frames
                // round to the nearest pixel.
                val left = (ws * item.bound.left).toInt()
                val top = (hs * item.bound.top).toInt()

                val frameWidth: Int
                if (item.bound.right == 1f) {
                    frameWidth = ws - left
                } else {
                    frameWidth = (ws * item.bound.width() + 0.5f).toInt()
                }
                val frameHeight: Int
                if (item.bound.bottom == 1f) {
                    frameHeight = hs - top
                } else {
                    frameHeight = (hs * item.bound.height() + 0.5f).toInt()
                }

                val viewWidth = frameWidth.toFloat()
                val viewHeight = frameHeight.toFloat()
                photoView.viewWidth = viewWidth
                photoView.viewHeight = viewHeight
                photoView.outputScale = realScale
                photoView.space = space
                photoView.corner = corner
                photoView.zoom = 0f
                // When the view already has an image, both matrices centre-crop it. The image is
                // first centred, then scaled about the frame centre by the larger of the two
                // ratios, so it covers the frame. For a 300×200 frame and a 600×600 image the
                // scale is max(0.5, 0.333) = 0.5, which gives 300×300 with the vertical overflow
                // hidden.
                val image = photoView.image
                if (image != null) {
                    val imageMatrix = photoView.imageMatrix
                    val imageWidth = image.width.toFloat()
                    val imageHeight = image.height.toFloat()
                    var initScale = Math.max(viewWidth / imageWidth, viewHeight / imageHeight)
                    var matrix = Matrix()
                    matrix.postTranslate((viewWidth - imageWidth) / 2,
                            (viewHeight - imageHeight) / 2)
                    matrix.postScale(initScale, initScale, viewWidth / 2, viewHeight / 2)
                    imageMatrix.set(matrix)

                    // scaleMatrix repeats the same fit at realScale times the view size, and is
                    // the matrix for the scaled output rather than the on-screen view.
                    val scaleMatrix = photoView.scaleMatrix

                    initScale = Math.max((viewWidth * realScale) / imageWidth, (viewHeight * realScale) / imageHeight)
                    matrix = Matrix()
                    matrix.postTranslate((viewWidth * realScale - imageWidth) / 2,
                            (viewHeight * realScale - imageHeight) / 2)
                    matrix.postScale(initScale, initScale, viewWidth * realScale / 2, viewHeight * realScale / 2)
                    scaleMatrix.set(matrix)
                }

                // The touch handler keeps both matrices, and scaleRatio links the screen one to
                // the output one, so gestures move both in step.
                val handler = MultiTouchHandler()
                photoView.touchHandler = handler
                handler.saveMatrices(photoView.imageMatrix, photoView.scaleMatrix)
                handler.scaleRatio = realScale
                handler.canRotate = true

                photoView.applyLayout(photoView.space, photoView.corner, photoView.zoom)

                photoView.setOnImageClickListener(photoLayout)
                // The drag listener is attached only when the layout has more than one photo item.
                if (photoLayout.photoItems.size > 1) {
                    photoView.setOnDragListener(photoLayout.dragListener)
                }

                val params = RelativeLayout.LayoutParams(frameWidth, frameHeight)
                params.leftMargin = left
                params.topMargin = top
                photoView.originalLayoutParams = params

                photoLayout.addView(photoView, params)
            }

            // Any filter the new layout already holds is pushed to its frames here, and mFilter is
            // applied again further down.
            photoLayout.filter?.let {
                photoLayout.setFilter(it)
            }
        }

        // The new layout keeps the chosen watermark (and its text), above the photos.
        oldLayout?.let {
            photoLayout.waterMarkText = it.waterMarkText
            if (it.waterMarkView != null) photoLayout.setWaterMark(it.waterMarkType)
        }

        // The order matters. The background image comes first, then a non-zero solid colour
        // overrides it and discards the gradient, and only a surviving gradient is painted last.
        if (mBackgroundRid != 0) {
            photoLayout.setBgForRid(mBackgroundRid)
        }

        if (mBackgroundColor != 0) {
            photoLayout.setBackgroundColor(mBackgroundColor)
            mGradualColor = null
        }

        mGradualColor?.let {
            setGradualBackground(it)
        }

        // An entity without a colormatrix counts as "no filter": both the field and the layout's
        // filter are cleared.
        mFilter?.let {
            if (it.colormatrix != null){
                photoLayout.setFilter(it)
            }else{
                mFilter = null
                photoLayout.setFilter(null)
            }
        }

        // Per-frame state is matched by photoItem.index, using the keys written in
        // onSaveInstanceState. Missing keys fall back to the defaults given here. Touch handlers
        // are re-seeded afterwards so gestures continue from the restored matrices.
        savedInstanceState?.let {
            val frameViews = photoLayout.frameViews
            for (photoView in frameViews) {
                // 重新构建矩阵
                val index = photoView.photoItem.index
                var matrixArrayImg = it.getFloatArray("mImageMatrix_" + index)
                if (matrixArrayImg != null) {
                    photoView.imageMatrix.setValues(matrixArrayImg)
                }

                var matrixArrayScale = it.getFloatArray("mScaleMatrix_" + index)
                if (matrixArrayScale != null) {
                    photoView.scaleMatrix.setValues(matrixArrayScale)
                }

                photoView.viewWidth = it.getFloat("mViewWidth_" + index, 1f)
                photoView.viewHeight = it.getFloat("mViewHeight_" + index, 1f)

                photoView.outputScale = it.getFloat("mOutputScale_" + index, 1f)
                photoView.corner = it.getFloat("mCorner_" + index, 0f)
                photoView.space = it.getFloat("mSpace_" + index, 0f)
                photoView.zoom = it.getFloat("mZoom_" + index, 0f)
                photoView.backgroundColor = it.getInt("mBackgroundColor_" + index, Color.WHITE)

                photoView.touchHandler.saveMatrices(photoView.imageMatrix, photoView.scaleMatrix)
                photoView.touchHandler.scaleRatio = photoView.outputScale
                photoView.applyLayout(photoView.space, photoView.corner, photoView.zoom)
            }

            savedInstanceState = null
        }


        // Both children share the same centred w×h parameters. The sticker view is added last so
        // it draws above the photos and lines up with them pixel for pixel.
        val lp = RelativeLayout.LayoutParams(w, h)
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)

        mContainer.removeAllViews()
        mContainer.addView(photoLayout, lp)

        mContainer.removeView(mStickerView)
        mContainer.addView(mStickerView, lp)

        // Inverse of the seek bar listeners: progress = space * 300 / sSpaceMax. Setting progress
        // triggers onProgressChanged, which recomputes mSpace from the truncated progress and
        // reapplies layout to every frame. The default space (3 dp) against a max of 30
        // dp gives roughly progress 30.
        mSpaceBar.setProgress((space * 300f / sSpaceMax).toInt())
        // The inverse of the corner listener gives progress = corner * 200 / sCornerMax. A 3 dp
        // corner against a 60 dp maximum gives 10.
        mCornerBar.setProgress((corner * 200f / sCornerMax).toInt())
    }

    /**
     * Flattens the collage in layer order: solid colour or gradient, then the stretched background
     * bitmap, the rendered photos, the stickers and finally the watermark, on a canvas the size of
     * the rendered photo bitmap. It needs mPhotoLayout to be set. Temporary bitmaps are recycled
     * here, and the caller owns the returned bitmap.
     */
    override fun composeBitmap(): Bitmap? {
        try {
            mWidth = mContainer.width
            mHeight = mContainer.height
            Log.e("width * height", "" + mWidth + " * " + mHeight)

            val bitmap = mPhotoLayout!!.renderToBitmap()

            var resultBitmap = Bitmap.createBitmap(bitmap.width,
                    bitmap.height, Bitmap.Config.ARGB_8888)
            var resultCanvas = Canvas(resultBitmap)
            var paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // 画背景

            if (mBackgroundColor != 0) {
                resultCanvas.drawColor(mBackgroundColor)
            }

            // The gradient runs from the top-left to the bottom-right corner of the output, the
            // same direction as the on-screen drawable in setGradualBackground.
            mGradualColor?.let {
                val gradientColors =
                        intArrayOf(it.colorStart, it.colorEnd)
                val linearGradient = LinearGradient(0f, 0f,
                        resultBitmap.width.toFloat(),
                        resultBitmap.height.toFloat(), gradientColors,
                        null, Shader.TileMode.MIRROR)
                paint.shader = linearGradient
                resultCanvas.drawRect(0f, 0f, resultBitmap.width.toFloat(), resultBitmap.height.toFloat(), paint)
            }

            // 画背景图
            val bgBitmap = mPhotoLayout!!.getBgBitmap()
            if (bgBitmap != null) {
                resultCanvas.drawBitmap(bgBitmap,
                        Rect(0, 0, bgBitmap.width, bgBitmap.height),
                        Rect(0, 0, resultBitmap.width, resultBitmap.height),
                        paint)
                bgBitmap.recycle()
            }
            resultCanvas.drawBitmap(bitmap, 0f, 0f, paint)

            // Stickers are rendered at mOutputScale so their positions match the scaled photo
            // render.
            if (mStickerView.imageEntities.size > 0) {
                val overlayRender = mStickerView.renderBitmap(mOutputScale)
                resultCanvas.drawBitmap(overlayRender, 0f, 0f, paint)
                overlayRender.recycle()
            }
            // The watermark is scaled by mOutputScale. The unscaled bitmap is recycled only when
            // createScaledBitmap returned a new object, since it may return the same instance when
            // the size is unchanged.
            val watermarkBitmap = mPhotoLayout!!.getWaterMarkBitmap()?.let { Bitmap.createScaledBitmap(it, (it.width * mOutputScale).toInt(), (it.height * mOutputScale).toInt(), true).also { s -> if (s !== it) it.recycle() } }
            if (watermarkBitmap != null) {
                // 水印距右边 21dp、距底边 15dp
                val left = (bitmap.width
                        - (21f * mOutputScale * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f).toInt()
                        - watermarkBitmap.width)
                val top = (bitmap.height
                        - (15f * mOutputScale * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f).toInt()
                        - watermarkBitmap.height)
                resultCanvas.drawBitmap(watermarkBitmap, left.toFloat(), top.toFloat(), paint)
                watermarkBitmap.recycle()
            }
            bitmap.recycle()
            System.gc()
            return resultBitmap
        } catch (e: OutOfMemoryError) {
            throw e
        }

    }


    /**
     * A RESULT_OK for request 1001 is handled here and not passed to super. Every other result
     * goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.getStringArrayListExtra("result")
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPanelShown() {}

    override fun onPanelHidden() {}

    /**
     * Back and the toolbar arrow both show a confirmation dialog instead of finishing. What
     * happens on confirm or cancel is left to PuzzleEditListener.
     */
    override fun onBackPressed() {
        DialogUtils.showMessageDialog(this, "提示", "是否确定放弃编辑？", getString(R.string.ok),
            getString(R.string.cancel), PuzzleEditListener(this))
    }

    /**
     * Sets up the limits and any restored state before wiring views. The seek bar listeners divide
     * by sSpaceMax and sCornerMax, so those must be set first. The ratio selection at the end can
     * trigger the first applyTemplate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Limits are derived at runtime from dp values. They live in the
        // companion, so every instance shares the latest values. Corner starts at the same default
        // as spacing.
        sSpaceMax = BitmapUtils.dpToPx(30f).toFloat()
        sCornerMax = BitmapUtils.dpToPx(60f).toFloat()
        DensityUtils.pxToDp(this, 60f)
        sDefaultSpace = BitmapUtils.dpToPx(3f).toFloat()
        mSpace = sDefaultSpace
        mCorner = sDefaultSpace

        // The activity-wide values are restored here. The bundle itself is kept so applyTemplate
        // can restore each frame later.
        if (savedInstanceState != null) {
            mSpace = savedInstanceState.getFloat("mSpace")
            mCorner = savedInstanceState.getFloat("mCornerBar")
            mBackgroundColor = savedInstanceState.getInt("mBackgroundColor")
            mBackgroundRid = savedInstanceState.getInt("mBackgroundRid")
            mBackgroundUri = savedInstanceState.getParcelable("mBackgroundUri")
            this.savedInstanceState = savedInstanceState
        }

        mSpaceBar = findViewById(R.id.spaceBar)
        mSpaceBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Maps progress linearly onto 0..sSpaceMax over 300 steps. Every frame is re-laid
                // out with the current corner, and zoom is forced to 0.
                mSpace = sSpaceMax * mSpaceBar.progress / 300f
                mPhotoLayout?.let {
                    val frameViews = it.frameViews
                    for (frameView in frameViews) {
                        frameView.applyLayout(mSpace, mCorner, 0f)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        mCornerBar = findViewById(R.id.cornerBar)
        mCornerBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The corner uses 200 steps over sCornerMax. For example, progress 100 with
                // sCornerMax 180 px gives a 90 px corner.
                mCorner = sCornerMax * mCornerBar.progress / 200f
                mPhotoLayout?.let {
                    val frameViews = it.frameViews
                    for (frameView in frameViews) {
                        frameView.applyLayout(mSpace, mCorner, 0f)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        val toolBar = findViewById<Toolbar>(R.id.puzzle_edit_toolbar)
        toolBar.setNavigationOnClickListener(View.OnClickListener { onBackPressed() })

        val tvSave = findViewById<ImageView>(R.id.edit_save)

        // Sends an analytics map of the non-default choices, then runs SaveImageTask on
        // AsyncTask's thread pool executor rather than its default serial executor.
        tvSave.setOnClickListener {
            val event = HashMap<String, String>()
            mFilter?.let {
                event.put("filter", it.namePY)
            }
            if (mStickerView.imageEntities.size > 0) {
                event.put("sticker", "" + mStickerView.imageEntities.size)
            }
            // && binds tighter than ||. The background is reported for any index above 0, and for
            // index 0 only when a solid colour is set.
            if (mBackgroundIndex > 0 || mBackgroundIndex == 0 && mBackgroundColor != 0) {
                event.put("background", "" + mBackgroundIndex)
            }

            if (mWaterMarkIndex > 0) {
                event.put("waterMark", "" + mWaterMarkIndex)
            }
            UMPostUtils.onEventMap(getApplicationContext(), "puzzle_save_click", event)

            val task = SaveImageTask(this@PuzzleEditActivity)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }

        // The template tab is highlighted when the screen opens. Every tab handler follows the
        // same pattern: reset all tints, highlight its own icon and text, hide every panel, then
        // show its own panel.
        mTemplateLayout = findViewById(R.id.templateLayout)
        mTabLayout = findViewById(R.id.layout)
        findViewById<ImageView>(R.id.tabIV).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.blue));
        findViewById<TextView>(R.id.tabTxt).setTextColor(resources.getColor(R.color.blue))

        mTabLayout.setOnClickListener(View.OnClickListener {
            resetTabColors()
            findViewById<ImageView>(R.id.tabIV).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.blue));
            findViewById<TextView>(R.id.tabTxt).setTextColor(resources.getColor(R.color.blue))

            hideAllPanels()
            mTemplateLayout.visibility = View.VISIBLE
        })

        findViewById<LinearLayout>(R.id.sticker).setOnClickListener(View.OnClickListener {
            resetTabColors()
            findViewById<ImageView>(R.id.tabIV2).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.blue));
            findViewById<TextView>(R.id.tabTxt2).setTextColor(resources.getColor(R.color.blue))

            hideAllPanels()
            mStickerList.visibility = View.VISIBLE
        })

        mSpaceLayout = findViewById(R.id.spaceLayout)

        findViewById<LinearLayout>(R.id.adjust).setOnClickListener(View.OnClickListener {
            resetTabColors()
            findViewById<ImageView>(R.id.tabIV1).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.blue));
            findViewById<TextView>(R.id.tabTxt1).setTextColor(resources.getColor(R.color.blue))

            hideAllPanels()
            mSpaceLayout.visibility = View.VISIBLE
        })

        mStickerList = findViewById(R.id.stickerRecycler)
        mStickerList.setLayoutManager(LinearLayoutManager(this@PuzzleEditActivity, LinearLayoutManager.HORIZONTAL, false))
        try {
            // assets.list returns the file names under "stickers". On failure the names stay null.
            mStickerNames = assets.list("stickers")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var adapter = StickerAdapter(this, mStickerNames)
        mStickerList.setAdapter(adapter)

        findViewById<LinearLayout>(R.id.filter).setOnClickListener(View.OnClickListener {
            resetTabColors()

            findViewById<ImageView>(R.id.tabIV5).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.blue));
            findViewById<TextView>(R.id.tabTxt5).setTextColor(resources.getColor(R.color.blue))

            hideAllPanels()
            mFilterList.visibility = View.VISIBLE
        })

        mFilterList = findViewById(R.id.filterRecycler)
        mFilterList.setHasFixedSize(true)
        mFilterList.setLayoutManager(LinearLayoutManager(this@PuzzleEditActivity, LinearLayoutManager.HORIZONTAL, false))
        // The first entry carries a null FilterType and stands for "no filter".
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img_no,
            null,
            "无",
            "wu"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.QING_NING, "青柠", "qing ning"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.LANG_MAN, "浪漫", "lang man"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.GE_TE, "哥特", "ge te"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.YE_SE, "夜色", "ye se"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.DAN_YA, "淡雅", "dan ya"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.LAN_DIAO, "蓝调", "lan diao"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.GUANG_YUN, "光晕", "guang yun"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.MENG_HUAN, "梦幻", "meng huan"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.RUI_SE, "锐色", "rui se"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.JIU_HONG, "酒红", "jiu hong"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.HU_GUANG, "湖光", "hu guang"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.HE_PIAN, "褐片", "he pian"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.FAN_NING, "泛黄", "fan ning"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.CHUAN_TONG, "传统", "chuan tong"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.HEI_BAI, "黑白", "hei bai"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.HUAI_JIU, "怀旧", "huai jiu"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.JIAO_PIAN, "胶片", "jiao pian"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.JIAO_PIAN2, "胶片2", "jiao pian2"))
        mFilterEntityList.add(FilterEntity(R.mipmap.filter_img, FilterType.FU_GU, "复古", "fu gu"))
        val filterAdapter = FilterAdapter(this, mFilterEntityList)
        mFilterList.setAdapter(filterAdapter)

        mBgLayout = findViewById(R.id.bgLayout)

        findViewById<LinearLayout>(R.id.bgcolor).setOnClickListener(View.OnClickListener {
            resetTabColors()

            findViewById<ImageView>(R.id.tabIV3).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.blue));
            findViewById<TextView>(R.id.tabTxt3).setTextColor(resources.getColor(R.color.blue))

            hideAllPanels()
            mBgLayout.visibility = View.VISIBLE
        })

        mBgColorList = findViewById(R.id.bgColorRecycler)
        mBgGradualColorList = findViewById(R.id.bgGradualColorRecycler)
        mBgImgList = findViewById(R.id.bgImgRecycler)
        mBgColorList.setLayoutManager(LinearLayoutManager(this@PuzzleEditActivity,
                LinearLayoutManager.HORIZONTAL, false))
        mBgImgList.setLayoutManager(LinearLayoutManager(this@PuzzleEditActivity,
                LinearLayoutManager.HORIZONTAL, false))
        mBgGradualColorList.setLayoutManager(LinearLayoutManager(this@PuzzleEditActivity,
                LinearLayoutManager.HORIZONTAL, false))
        // The solid colours come from a string array resource, passed to ColorAdapter as strings.
        val colorArray = getResources().getStringArray(R.array.color_array)
        val colorAdapter = ColorAdapter(this@PuzzleEditActivity, colorArray)
        mBgColorList.setAdapter(colorAdapter)

        // Each gradient entity is a start and end colour pair, which setGradualBackground and
        // composeBitmap use in that order.
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#FF9A9E"), Color.parseColor("#FAD0C4")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#FAD0C4"), Color.parseColor("#FFD1FF")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#FF9A9E"), Color.parseColor("#FECFEF")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#FFECD2"), Color.parseColor("#FCB69F")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#F6D365"), Color.parseColor("#FDA085")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#FDCBF1"), Color.parseColor("#E6DEE9")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#FBC2EB"), Color.parseColor("#D3A6EE")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#CAB3FF"), Color.parseColor("#FFA9E7")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#D1C7FF"), Color.parseColor("#BE8FFF")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#9795F0"), Color.parseColor("#EDC8FB")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#FFAF6F"), Color.parseColor("#FFE3B5")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#FBA211"), Color.parseColor("#FCC729")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#FF7600"), Color.parseColor("#FCA829")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#FFC15C"), Color.parseColor("#E06400")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#C65F0C"), Color.parseColor("#FF9B4A")))

        gradualEntityList.add(GradualColorEntity(Color.parseColor("#76AAFF"), Color.parseColor("#B2C4FF")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#209CFF"), Color.parseColor("#68E0CF")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#007ADF"), Color.parseColor("#7DFFE5")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#1BCFFF"), Color.parseColor("#1972FF")))
        gradualEntityList.add(GradualColorEntity(Color.parseColor("#0ACFFE"), Color.parseColor("#495AFF")))

        val gradualAdapter = GradualColorAdapter(this@PuzzleEditActivity, gradualEntityList)
        mBgGradualColorList.setAdapter(gradualAdapter)

        mBgImgRids.add(BgEntity(R.mipmap.bg_solid_color, Color.parseColor("#ffffff")))
        mBgImgRids.add(BgEntity(R.mipmap.bg_gradient_color, Color.parseColor("#ffffff")))

        mBgImgRids.add(BgEntity(R.mipmap.bg_img_one, Color.parseColor("#F6E2EB")))
        mBgImgRids.add(BgEntity(R.mipmap.bg_img_two, Color.parseColor("#ffffff")))
        mBgImgRids.add(BgEntity(R.mipmap.bg_img_three, Color.parseColor("#CDF3E6")))
        mBgImgRids.add(BgEntity(R.mipmap.bg_img_four, Color.parseColor("#F9B8CE")))
        mBgImgRids.add(BgEntity(R.mipmap.bg_img_five, Color.parseColor("#E4D5FF")))
        mBgImgRids.add(BgEntity(R.mipmap.bg_img_six, Color.parseColor("#FFE918")))
        val normalBgAdapter = BgImgAdapter(this@PuzzleEditActivity, mBgImgRids)
        mBgImgList.setAdapter(normalBgAdapter)

        findViewById<LinearLayout>(R.id.ratio).setOnClickListener(View.OnClickListener {
            resetTabColors()
            findViewById<ImageView>(R.id.tabIV4).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.blue));
            findViewById<TextView>(R.id.tabTxt4).setTextColor(resources.getColor(R.color.blue))

            hideAllPanels()
            mRatioLayout.visibility = View.VISIBLE
        })

        mRatioLayout =
                findViewById(R.id.ratioLayout)
        mRatioGroup = findViewById<RadioGroup>(R.id.ratioGroup)
        // Each button sets mRatioIndex and rebuilds the collage from mTemplate. Any id other than
        // the first three maps to index 3. The chosen ratio is reported as an analytics event.
        mRatioGroup.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            val event = HashMap<String, String>()
            if (checkedId == R.id.ratio1_1) {
                mRatioIndex = 0
                applyTemplate(mTemplate)
                event.put("ratio", "1_1")
            } else if (checkedId == R.id.ratio4_3) {
                mRatioIndex = 1
                applyTemplate(mTemplate)
                event.put("ratio", "4_3")
            } else if (checkedId == R.id.ratio3_4) {
                mRatioIndex = 2
                applyTemplate(mTemplate)
                event.put("ratio", "3_4")
            } else {
                mRatioIndex = 3
                applyTemplate(mTemplate)
                event.put("ratio", "16_9")
            }
            UMPostUtils.onEventMap(applicationContext, "puzzle_ratio_click", event)
        })
        // Selects the button matching the current mRatioIndex. RadioGroup.check calls the listener
        // only when the checked id actually changes, so this may or may not trigger applyTemplate.
        if (mRatioIndex == 0) {
            mRatioGroup.check(R.id.ratio1_1)
        } else if (mRatioIndex == 1) {
            mRatioGroup.check(R.id.ratio4_3)
        } else if (mRatioIndex == 2) {
            mRatioGroup.check(R.id.ratio3_4)
        } else {
            mRatioGroup.check(R.id.ratio16_9)
        }

        mWaterMarkTab = findViewById(R.id.watermark)
        mWaterMarkList = findViewById(R.id.watermarkRecycler)

        mWaterMarkTab.setOnClickListener(View.OnClickListener {
            resetTabColors()
            findViewById<ImageView>(R.id.tabIV6).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.blue));
            findViewById<TextView>(R.id.tabTxt6).setTextColor(resources.getColor(R.color.blue))

            hideAllPanels()
            mWaterMarkList.visibility = View.VISIBLE
        })

        mWaterMarkList.setLayoutManager(LinearLayoutManager(this@PuzzleEditActivity,
                LinearLayoutManager.HORIZONTAL, false))

        // The first watermark entry is the "none" preview. Its position matches mWaterMarkIndex 0,
        // which is excluded from the save analytics.
        mWaterMarkRids.add(R.mipmap.puzzle_watermark_pre_no)
        mWaterMarkRids.add(R.mipmap.puzzle_watermark_pre_one)
        mWaterMarkRids.add(R.mipmap.puzzle_watermark_pre_two)

        val waterMarkAdapter = PuzzleWaterMarkAdapter(this@PuzzleEditActivity, mWaterMarkRids)
        mWaterMarkList.setAdapter(waterMarkAdapter)
    }


    /**
     * Paints a top-left to bottom-right linear gradient behind the frames of the current layout,
     * records it so rebuilds and composeBitmap reuse it, and zeroes mBackgroundColor so the
     * gradient wins. It fails if no layout has been built yet.
     */
    @SuppressLint("WrongConstant")
    fun setGradualBackground(gradualColor: GradualColorEntity) {
        mGradualColor = gradualColor
        val gradientColors =
                intArrayOf(gradualColor.colorStart, gradualColor.colorEnd)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, gradientColors)
        gradientDrawable.setShape(GradientDrawable.RECTANGLE)
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT) //线性渐变
        gradientDrawable.setCornerRadius(0f) //设置圆角
        mPhotoLayout!!.setBackground(gradientDrawable)

        mBackgroundColor = 0
    }

    /**
     * Recycles each frame's bitmap and clears the reference, so nothing draws a recycled bitmap
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPhotoLayout?.let {
            val frameViews = it.frameViews
            for (frameView in frameViews) {
                frameView.image?.let {
                    it.recycle()
                    frameView.image = null
                    System.gc()
                }
            }
            System.gc()
        }
    }

    /**
     * Writes the activity-wide values under fixed keys, and each frame's two 3×3 matrices as
     * 9-float arrays plus its sizes, under keys suffixed with photoItem.index. The per-frame
     * entries are what applyTemplate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("mSpace", mSpace)
        outState.putFloat("mCornerBar", mCorner)
        outState.putFloat("mZoom", 0f)
        outState.putInt("mBackgroundRid", mBackgroundRid)
        outState.putInt("mBackgroundColor", mBackgroundColor)
        outState.putParcelable("mBackgroundUri", mBackgroundUri)
        mPhotoLayout?.let {
            val frameViews = it.frameViews
            for (photoView in frameViews) {
                val index = photoView.photoItem.index
                val imgMatrixArray = FloatArray(9)
                photoView.imageMatrix.getValues(imgMatrixArray)
                outState.putFloatArray("mImageMatrix_" + index, imgMatrixArray)

                val scaleMatrixArray = FloatArray(9)
                photoView.scaleMatrix.getValues(scaleMatrixArray)
                outState.putFloatArray("mScaleMatrix_" + index, scaleMatrixArray)

                outState.putFloat("mViewWidth_" + index, photoView.viewWidth)
                outState.putFloat("mViewHeight_" + index, photoView.viewHeight)
                outState.putFloat("mOutputScale_" + index, photoView.outputScale)
                outState.putFloat("mCorner_" + index, photoView.corner)
                outState.putFloat("mSpace_" + index, photoView.space)
                outState.putFloat("mZoom_" + index, photoView.zoom)
                outState.putInt("mBackgroundColor_" + index, photoView.backgroundColor)
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden panels keep their space in the layout while
     * the shown one is switched in.
     */
    fun hideAllPanels() {
        mTemplateLayout.visibility = View.INVISIBLE
        mFilterList.visibility = View.INVISIBLE
        mSpaceLayout.visibility = View.INVISIBLE
        mStickerList.visibility = View.INVISIBLE
        mBgLayout.visibility = View.INVISIBLE
        mRatioLayout.visibility = View.INVISIBLE
        mWaterMarkList.visibility = View.INVISIBLE
    }

    /**
     * Resets all seven tab icons and labels to black, so that only the tab tapped afterwards shows
     * the blue highlight.
     */
    fun resetTabColors() {
        findViewById<ImageView>(R.id.tabIV).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.black));
        findViewById<TextView>(R.id.tabTxt).setTextColor(Color.BLACK)
        findViewById<ImageView>(R.id.tabIV1).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.black));
        findViewById<TextView>(R.id.tabTxt1).setTextColor(Color.BLACK)
        findViewById<ImageView>(R.id.tabIV2).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.black));
        findViewById<TextView>(R.id.tabTxt2).setTextColor(Color.BLACK)
        findViewById<ImageView>(R.id.tabIV3).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.black));
        findViewById<TextView>(R.id.tabTxt3).setTextColor(Color.BLACK)
        findViewById<ImageView>(R.id.tabIV4).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.black));
        findViewById<TextView>(R.id.tabTxt4).setTextColor(Color.BLACK)
        findViewById<ImageView>(R.id.tabIV5).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.black));
        findViewById<TextView>(R.id.tabTxt5).setTextColor(Color.BLACK)
        findViewById<ImageView>(R.id.tabIV6).setImageTintList(ContextCompat.getColorStateList(applicationContext, R.color.black));
        findViewById<TextView>(R.id.tabTxt6).setTextColor(Color.BLACK)
    }
}
