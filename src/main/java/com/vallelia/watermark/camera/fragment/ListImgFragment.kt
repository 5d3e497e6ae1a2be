/*
 * Three-column grid of images fed by the imageList LiveData of the shared AppViewModel, with an
 * empty-state layout when there are none. initData gets the view model and starts loading.
 * initView sets up the grid, observes the list and, on a tap, opens GalleryDialogFragment on the
 * tapped item. When the gallery closes after a deletion, GalleryDismissCallback asks the view
 * model to load the images again so the grid catches up.
 */
package com.vallelia.watermark.camera.fragment

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.vallelia.watermark.camera.adapter.MediaListAdapter
import com.vallelia.watermark.camera.base.BaseDataBindingFragment
import com.vallelia.watermark.camera.bean.MediaBean
import com.vallelia.watermark.camera.databinding.FragmentImgLayoutBinding
import com.vallelia.watermark.camera.viewmodel.AppViewModel
import com.xuanyuwhcm.bdsyap.R

class ListImgFragment : BaseDataBindingFragment<FragmentImgLayoutBinding>() {

    /**
     * Assigned only in initData; while it is null, the safe calls in initView skip observing and
     * submit a null list.
     */
    private var viewModel: AppViewModel? = null
    private var hasLoaded = false
    private var mediaAdapter = MediaListAdapter()
    val adapter get() = mediaAdapter
    var selectMode = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_img_layout
    }

    override fun initView() {
        val gridLayoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        getBinding().imageRecyclerView.layoutManager = gridLayoutManager
        getBinding().imageRecyclerView.setHasFixedSize(true)
        getBinding().imageRecyclerView.adapter = mediaAdapter
        // items of view type 1 take the whole row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mediaAdapter.getItemViewType(position) == 1) 3 else 1
            }
        }

        //监听事件
        mediaAdapter.setOnClickListener(object : MediaListAdapter.OnMediaClickListener {
            override fun onMediaClick(view: View, media: MediaBean) {
                val galleryFragment = GalleryDialogFragment()
                // showNow attaches the dialog synchronously, so its views exist before show writes
                // to them.
                galleryFragment.showNow(childFragmentManager, "GalleryDialogFragment")

                // Linear search by path for the index of the tapped item. For example, with 5
                // images and a match at index 3, pos is 3. If no path matches, pos stays 0 and the
                // gallery opens on the first image.
                val size = viewModel!!.imageList.value!!.size - 1
                var pos = DEFAULT_VALUE
                for (i in 0..size) {
                    if (viewModel!!.imageList.value!![i].path == media.path) {
                        pos = i
                        break
                    }
                }
                // Passes the view model's own list, so deletions in the gallery change it in place
                // even before the reload.
                galleryFragment.show(pos, viewModel!!.imageList.value!!, GalleryDismissCallback(this@ListImgFragment))
            }
        })

        //设置viewModel 获取数据
        viewModel?.imageList?.observe(this, Observer {
            // Null and empty are treated the same way: the empty-state layout is shown and the
            // adapter is given null.
            if (it == null || it.isEmpty()) {
                getBinding().noLayout.visibility = View.VISIBLE
                mediaAdapter.submitMediaList(null)
            } else {
                getBinding().noLayout.visibility = View.GONE
                mediaAdapter.submitMediaList(it)
            }
        })

        //设置数据
        mediaAdapter.submitMediaList(viewModel?.imageList?.value)

        // Covers the case where nothing has loaded yet; the observer hides this layout again once
        // a non-empty list arrives.
        if (viewModel?.imageList?.value.isNullOrEmpty()) {
            getBinding().noLayout.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        //这里获取viewmodel
        viewModel = getAppViewModel() as AppViewModel?
        viewModel?.loadImages(requireContext())
    }

    override fun handleBackPressed() {
        // A back press closes the whole hosting activity.
        requireActivity().finish()
    }

    /**
     * 取消选择
     */
    fun clearSelection() {
        // Only resets the flags on the view model's items; nothing here tells the adapter to
        // redraw.
        viewModel?.imageList?.value?.forEach {
            it.isSelected = false
        }
    }

    class GalleryDismissCallback(private val fragment: ListImgFragment) : GalleryDialogFragment.GalleryDismissListener {
        override fun onDismissed(isChanged: Boolean) {
            // Reloads only when the gallery deleted at least one file; a plain close leaves the
            // list as it is.
            if (isChanged) {
                fragment.viewModel?.loadImages(fragment.requireContext().applicationContext)
            }
        }
    }
}
