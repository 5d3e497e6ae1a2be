/*
 * Backs a ViewPager with one zoomable image page per MediaBean, loaded through Glide with a
 * cross-fade. Video entries also show a play button wired to VideoPlayClickListener.
 * notifyDataSetChanged and getItemPosition share pendingRefreshCount so that a data change forces
 * every existing page to be rebuilt rather than kept.
 */
package com.vallelia.watermark.camera.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.github.chrisbanes.photoview.PhotoView
import com.vallelia.watermark.camera.bean.MediaBean
import com.xuanyuwhcm.bdsyap.R
import listener.VideoPlayClickListener

class GalleryPagerAdapter : PagerAdapter() {
    var mediaList: List<MediaBean>? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The page object is the inflated view itself, so it is removed directly and its pending
        // Glide load cleared.
        container.removeView(obj as View)
        try {
            Glide.with(container.context.applicationContext).clear(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getCount(): Int {
        return mediaList?.size ?: 0
    }

    /**
     * Holds how many upcoming getItemPosition calls should still answer POSITION_NONE. For
     * example, after a refresh with 3 items, the next three calls each return POSITION_NONE and
     * then fall back to the default.
     */
    var pendingRefreshCount = 0
    override fun getItemPosition(`object`: Any): Int {
        return if (pendingRefreshCount > 0) {
            pendingRefreshCount--
            POSITION_NONE
        } else {
            super.getItemPosition(`object`)
        }
    }

    /**
     * These two fields point at the views of whichever page was instantiated last; every
     * instantiateItem call overwrites them.
     */
    var currentPhotoView: PhotoView? = null
    var currentVideoPlayView: ImageView? = null
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = LayoutInflater.from(container.context)
            .inflate(R.layout.view_gallery_item_img_layout, container, false)
        currentPhotoView =
            item.findViewById<PhotoView>(R.id.item_img)
        currentVideoPlayView =
            item.findViewById<ImageView>(R.id.video_play)
        container.addView(item)
        Glide.with(item.context.applicationContext)
            .load(mediaList!![position].path)
            .transition(
                DrawableTransitionOptions.withCrossFade(
                    300
                )  //300毫秒渐变动画
            )
            .into(currentPhotoView!!)
        if (mediaList!![position].isVideo) {
            currentVideoPlayView?.visibility = View.VISIBLE
            currentVideoPlayView?.setOnClickListener(VideoPlayClickListener(container, this, position))
        } else {
            currentVideoPlayView?.visibility = View.GONE
        }
        return item
    }

    override fun notifyDataSetChanged() {
        // Set before the super call, because ViewPager queries getItemPosition for each page
        // during the notification.
        pendingRefreshCount = count // 标记所有视图为需刷新
        super.notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
