/*
 * Hosts two tabs, images at index 0 and videos at index 1, each backed by a fragment whose adapter
 * keeps its own checked items and selected paths. MultiSelectListener is bound to the layout as
 * its presenter. It flips one shared multiSelect flag and pushes it into both fragments and both
 * adapters at once, so the two tabs never disagree about selection mode. getSelectedPaths reads
 * the selection of whichever tab the ViewPager currently shows, so callers get only that tab's
 * paths.
 */
package com.vallelia.watermark.camera.activity

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.adapter.MyPagerAdapter
import com.vallelia.watermark.camera.base.BaseDataBindingActivity
import com.vallelia.watermark.camera.databinding.ActivityMediaListLayoutBinding
import com.vallelia.watermark.camera.fragment.ListImgFragment
import com.vallelia.watermark.camera.fragment.ListVideoFragment
import com.vallelia.watermark.camera.viewmodel.AppViewModel
import com.xuanyuwhcm.bdsyap.R
import app.ui.listeners.MediaListBackListener

class MediaListActivity : BaseDataBindingActivity<ActivityMediaListLayoutBinding>() {

    var viewModel: AppViewModel? = null
    /**
     * Selection mode shared by both tabs; within this class only MultiSelectListener.onClick
     * changes it.
     */
    var multiSelect: Boolean = false

    /**
     * Created with the activity so the companion helpers and the listener can reach the fragments'
     * adapters directly instead of looking them up.
     */
    val imageFragment: ListImgFragment = ListImgFragment()
    val videoFragment: ListVideoFragment = ListVideoFragment()

    override fun initView() {
        val fragmentList: ArrayList<Fragment> = ArrayList()
        fragmentList.add(imageFragment)
        fragmentList.add(videoFragment)
        // The order of this list fixes the tab positions, image at 0 (DEFAULT_TAB) and video at 1,
        // which both getSelectedPaths and onClick rely on.
        val pagerAdapter = MyPagerAdapter(supportFragmentManager, fragmentList)

        with(getBinding()) {
            setPresenter(MultiSelectListener())
            toolbar.setNavigationOnClickListener(MediaListBackListener(this@MediaListActivity))
            viewPager.adapter = pagerAdapter
            tabLayout.setupWithViewPager(viewPager)
            // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
            // adapter.
            tabLayout.getTabAt(0)?.setText(R.string.tab_image)
            tabLayout.getTabAt(1)?.setText(R.string.main_tab_video)
        }
    }

    override fun initData() {
        viewModel = getAppViewModel()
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
        return R.layout.activity_media_list_layout
    }

    companion object {

        private const val DEFAULT_TAB = 0

        @JvmStatic fun getBinding(activity: MediaListActivity) = activity.getBinding()


        /**
         * Any tab index other than 0 is treated as the video tab. A null or empty selection is
         * still returned unchanged after a short toast, so callers must check for null and empty
         * themselves.
         */
        @JvmStatic fun getSelectedPaths(activity: MediaListActivity): ArrayList<String>? {
            var selectedData: ArrayList<String>? = null
            if (activity.getBinding().viewPager.currentItem == DEFAULT_TAB) {
                val fragment = activity.imageFragment
                selectedData = fragment.adapter.selectedData
            } else {
                val fragment = activity.videoFragment
                selectedData = fragment.adapter.selectedData
            }

            if (null == selectedData || selectedData.isEmpty()) {
                Toast.makeText(activity.applicationContext, "您还没有选择哦", Toast.LENGTH_SHORT).show()
                return selectedData
            }
            return selectedData
        }

    }

    inner class MultiSelectListener {
        val activity get() = this@MediaListActivity

        /**
         * Turning the mode off also clears each fragment's own selection. In both directions the
         * adapters' checked items and selected paths are emptied and the lists redrawn, so a new
         * multi-select session always starts with nothing chosen.
         */
        fun onClick() {
            multiSelect = !multiSelect

            imageFragment.selectMode = multiSelect
            if (!multiSelect) {
                imageFragment.clearSelection()
            }
            val imageAdapter = imageFragment.adapter
            imageAdapter.checkedItems.clear()
            imageAdapter.selectedData.clear()
            imageAdapter.selectMode = imageFragment.selectMode
            imageAdapter.notifyDataSetChanged()

            videoFragment.selectMode = multiSelect
            if (!multiSelect) {
                videoFragment.clearSelection()
            }
            val videoAdapter = videoFragment.adapter
            videoAdapter.checkedItems.clear()
            videoAdapter.selectedData.clear()
            videoAdapter.selectMode = videoFragment.selectMode
            videoAdapter.notifyDataSetChanged()

            if (multiSelect) {
                UMPostUtils.onEvent(applicationContext, "shoted_multiple_click")
                // Index 1 is the video tab, where textLeft is hidden; on the image tab it is
                // shown. This is evaluated only when the mode is switched on, so changing tabs
                // afterwards leaves it as it was.
                if (getBinding().viewPager.currentItem == DEFAULT_TAB + 1) {
                    getBinding().textLeft.visibility = View.GONE
                } else {
                    getBinding().textLeft.visibility = View.VISIBLE
                }
                getBinding().container.visibility = View.VISIBLE
                getBinding().textRight.text = resources.getString(R.string.cancel)
            } else {
                getBinding().container.visibility = View.GONE
                getBinding().textRight.text = resources.getString(R.string.multiple)
            }
        }
    }
}
