/*
 * Full-screen dialog that pages through a list of media items with a ViewPager, shows a position
 * title such as 3/10, and lets the user share or delete the current item. The host must attach it
 * first, for example with showNow, and only then call show, because show writes to views that are
 * looked up in onViewCreated. The list passed to show is kept by reference, so deletions made
 * through DeleteCallback also remove items from the caller's list. When the dialog goes away,
 * onDismiss tells the GalleryDismissListener whether any file was deleted, so the caller can
 * reload.
 */
package com.vallelia.watermark.camera.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import app.watermark.DialogUtils
import app.watermark.MediaFileUtils
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.adapter.GalleryPagerAdapter
import com.vallelia.watermark.camera.bean.MediaBean
import com.xuanyuwhcm.bdsyap.R
import listener.DeleteClickListener
import listener.GalleryBackListener
import listener.ShareClickListener

class GalleryDialogFragment: DialogFragment() {

    private lateinit var viewPager:ViewPager
    private lateinit var titleText:TextView
    private lateinit var shareText:TextView
    private lateinit var deleteText:TextView

    /**
     * Number of items in mediaList and the denominator of the title; it is set by show and again
     * after each successful delete.
     */
    private var mediaCount = DEFAULT_VALUE
    /**
     * Zero-based index of the visible page; it is public so helpers outside the class can read it,
     * and DeleteCallback uses it to choose the item to remove.
     */
    var currentIndex  = DEFAULT_VALUE
    var mediaList:ArrayList<MediaBean>? = null
    private val pagerAdapter = GalleryPagerAdapter()
    private var changed = false //是否删除过图片
    private var dismissListener:GalleryDismissListener ? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * 展示
     */
    @SuppressLint("SetTextI18n")
    fun show(currentPosition:Int,data:ArrayList<MediaBean>,callback:GalleryDismissListener){
        // Must run after onViewCreated, because titleText and viewPager are lateinit and are only
        // assigned there, so an earlier call throws.
        dismissListener = callback
        currentIndex = currentPosition
        mediaList = data
        mediaCount = data.size
        // The title is one-based, so currentPosition 0 with 5 items reads 1/5.
        titleText.text = "${currentPosition+1}/$mediaCount"
        pagerAdapter.mediaList = mediaList!!
        pagerAdapter.notifyDataSetChanged()
        // This is set after the adapter is notified, so the pager already knows the new item count
        // when it jumps to currentPosition.
        viewPager.currentItem = currentPosition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_gallery_layout,container,false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //dialog消失，回调
        dismissListener?.onDismissed(changed)
    }

    override fun onPause() {
        super.onPause()
        UMPostUtils.onFragmentPause(requireContext(),"GalleryDialogFragment")
    }

    override fun onResume() {
        super.onResume()
        UMPostUtils.onFragmentResume(requireContext(),"GalleryDialogFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UMPostUtils.onEvent(requireContext().applicationContext,"shoted_photo_click")
       // Stretches the dialog window to fill the screen and applies the enter/exit animation; the
       // dialog and its window are assumed to exist here.
       dialog!!.window!!.attributes = dialog!!.window!!.attributes.apply {
           width = ViewGroup.LayoutParams.MATCH_PARENT
           height = ViewGroup.LayoutParams.MATCH_PARENT
           gravity = Gravity.CENTER
           windowAnimations = R.style.DialogAnimStyle
       }

        view.findViewById<Toolbar>(R.id.gallery_toolbar).setNavigationOnClickListener(GalleryBackListener(this))

        shareText = view.findViewById(R.id.share_text)
        deleteText = view.findViewById(R.id.delete_text)
        titleText = view.findViewById(R.id.gallery_title)
        viewPager = view.findViewById(R.id.gallery_viewPager)

        //监听事件
        shareText.setOnClickListener(ShareClickListener(this))
        deleteText.setOnClickListener(DeleteClickListener(this))

        //设置views
        viewPager.adapter = pagerAdapter
        // currentIndex is still 0 here unless show has already run; show positions the pager again
        // on its own.
        viewPager.currentItem = currentIndex

        viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // Keeps currentIndex in step with swipes, so a delete acts on the page that is
                // visible.
                currentIndex = position
                titleText.text = "${currentIndex+1}/$mediaCount"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    interface GalleryDismissListener{
        fun onDismissed(isChanged:Boolean)
    }

    /**
     * Handles the delete confirmation shown through DialogUtils; onCancel is the method that
     * deletes, while onConfirm only closes the shared confirmation dialog.
     */
    class DeleteCallback(private val  fragment: GalleryDialogFragment):DialogUtils.ConfirmListener{
        override fun onConfirm() {
            //dismiss
            try {
                // Closes the shared DialogUtils dialog and clears the static reference so it is
                // not dismissed twice; any exception is only logged.
                if (DialogUtils.currentDialog != null && DialogUtils.currentDialog!!.isShowing){
                    DialogUtils.currentDialog!!.dismiss()
                    DialogUtils.currentDialog = null
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onCancel() {
            // Deletes the file of the current item; the list, count and title change only when the
            // file deletion reports success.
            if (MediaFileUtils.deleteMediaFile(fragment.requireContext().applicationContext,fragment.mediaList!![fragment.currentIndex].path!!)){
                fragment.mediaList!!.removeAt(fragment.currentIndex)
                fragment.changed = true
                // Example: deleting from 4 items leaves 3, the title becomes currentIndex+1 over
                // 3, and the pager is refreshed. Deleting the last remaining item dismisses the
                // gallery instead, and onDismiss then reports changed as true.
                if (fragment.mediaList!!.size > 0){
                    fragment.mediaCount = fragment.mediaList!!.size
                    fragment.titleText.text = "${fragment.currentIndex+1}/${fragment.mediaCount}"
                    fragment.pagerAdapter.notifyDataSetChanged()
                }else{//没有图片了，把dialog消失掉
                    fragment.dismiss()
                    Toast.makeText(fragment.requireContext().applicationContext,"已没有图片了",Toast.LENGTH_SHORT).show()
                }
            }else{
                Toast.makeText(fragment.requireContext().applicationContext,"删除失败 请重试",Toast.LENGTH_SHORT).show()
            }
            //dismiss
            try {
                // Runs after both success and failure, so the confirmation dialog does not stay
                // open once a choice is made.
                if (DialogUtils.currentDialog != null && DialogUtils.currentDialog!!.isShowing){
                    DialogUtils.currentDialog!!.dismiss()
                    DialogUtils.currentDialog = null
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

}
