package com.vallelia.watermark.camera.puzzle

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.collage.TemplateLoader
import com.vallelia.watermark.camera.puzzle.bean.TemplateItem
import com.vallelia.watermark.camera.puzzle.view.StickerView
import com.xuanyuwhcm.bdsyap.R

/**
 * A collage editor screen: the template chosen by the Intent's "selectedTemplateIndex" with the
 * photos of "imagePaths" in its frames, in order (frames beyond the photos stay empty), laid out in
 * mContainer under a sticker layer.
 */
abstract class BaseTemplateDetailActivity : AppCompatActivity() {
    lateinit var mContainer: RelativeLayout
    lateinit var mStickerView: StickerView
    lateinit var mTemplate: TemplateItem
    var mRatioIndex = 0
    /** Output pixels per view pixel of the collage. */
    var mOutputScale = 1f

    abstract fun getLayoutId(): Int

    abstract fun applyTemplate(template: TemplateItem)

    abstract fun composeBitmap(): Bitmap?

    abstract fun onBackgroundUriChanged(uri: Uri?)

    abstract fun onPanelShown()

    abstract fun onPanelHidden()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        mContainer = findViewById(R.id.puzzle_container)
        mStickerView = StickerView(this)
        mTemplate = TemplateLoader.loadTemplates()[intent.getIntExtra("selectedTemplateIndex", 0)]
        val paths = intent.getStringArrayListExtra("imagePaths") ?: arrayListOf()
        for ((item, path) in mTemplate.photoItemList.zip(paths)) {
            item.imagePath = path
        }
        // The first applyTemplate runs before layout, on a container of size 0: lay the template out
        // again whenever the container's size changes.
        mContainer.addOnLayoutChangeListener { _, l, t, r, b, ol, ot, or, ob ->
            if (r - l != or - ol || b - t != ob - ot) {
                mContainer.post { applyTemplate(mTemplate) }
            }
        }
    }
}
