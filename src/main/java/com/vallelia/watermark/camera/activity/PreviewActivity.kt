/*
 * Displays one image or video whose file path and video flag arrive as intent extras. It loads the
 * path into a photo view with Glide and shows a play button for videos. Without a path it shows a
 * toast and finishes at once. On destroy, unless keepFile is set, it asks the shared AppViewModel
 * to reload the image or video list that matches the previewed item.
 */
package com.vallelia.watermark.camera.activity

import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.base.BaseDataBindingActivity
import com.vallelia.watermark.camera.databinding.ActivityPreviewBinding
import com.vallelia.watermark.camera.viewmodel.AppViewModel
import com.xuanyuwhcm.bdsyap.R
import app.ui.listeners.PreviewCloseListener
import com.vallelia.watermark.camera.util.GlideRequests
import app.watermark.MediaFileUtils

class PreviewActivity : BaseDataBindingActivity<ActivityPreviewBinding>() {

    var path: String? = null
    /**
     * When true, onDestroy skips reloading the media list.
     */
    var keepFile = false
    var viewModel: AppViewModel? = null
    var isVideo: Boolean = false

    override fun initView() {
        path = intent.getStringExtra("path")
        isVideo = intent.getBooleanExtra("isVideo", false)

        // The local copy lets the compiler smart-cast the mutable property to non-null after the
        // check.
        val currentPath = path
        if (null == currentPath) {
            Toast.makeText(applicationContext, "加载图片失败", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        val title = MediaFileUtils.getLastPathSegment(currentPath)

        with(getBinding()) {
            setHandler(PreviewClickHandler())
            toolbar.setNavigationOnClickListener(PreviewCloseListener(this@PreviewActivity))
            titleView.text = title
            (Glide.with(applicationContext) as GlideRequests).load(path).into(photoView)

            if (isVideo) {
                playButton.visibility = View.VISIBLE
            }
        }

    }

    override fun initData() {
        viewModel = this.getAppViewModel()
    }

    /**
     * The safe call means no reload happens if viewModel is still null.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!keepFile) {
            if (isVideo) {
                viewModel?.loadVideos(applicationContext)
            } else {
                viewModel?.loadImages(applicationContext)
            }
        }
    }

    public override fun onPause() {
        super.onPause()
        UMPostUtils.onActivityPause(this)
    }

    public override fun onResume() {
        super.onResume()
        UMPostUtils.onActivityResume(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_preview
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    inner class PreviewClickHandler {
        val activity get() = this@PreviewActivity

    }

}
