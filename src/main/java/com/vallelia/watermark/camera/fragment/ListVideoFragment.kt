/*
 * Shows the videos in the shared AppViewModel's videoList as a three-column grid and opens a
 * GalleryDialogFragment on the tapped video. initData fetches the view model and starts
 * loadVideos. initView sets up the grid, the click handler and a LiveData observer that switches
 * between the list and the empty-state layout. The view model must be set before initView runs, or
 * the observer is never registered. When the gallery reports a change on dismissal, the videos are
 * reloaded and the observer refreshes the grid.
 */
package com.vallelia.watermark.camera.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.watermark.camera.adapter.MediaListAdapter
import com.vallelia.watermark.camera.base.BaseDataBindingFragment
import com.vallelia.watermark.camera.bean.MediaBean
import com.vallelia.watermark.camera.databinding.FragmentVideoLayoutBinding
import com.vallelia.watermark.camera.viewmodel.AppViewModel
import com.xuanyuwhcm.bdsyap.R

class ListVideoFragment : BaseDataBindingFragment<FragmentVideoLayoutBinding>() {

    private var viewModel: AppViewModel? = null


    var selectMode: Boolean = false
    var adapter: MediaListAdapter = MediaListAdapter()

    /**
     * Resets isSelected on every item of the current list in place, and does nothing when the view
     * model or list is null.
     */
    fun clearSelection() {
        viewModel?.videoList?.value?.forEach { it.isSelected = false }
    }

    override fun initView() {
        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        binding.videoRecyclerView.layoutManager = layoutManager
        binding.videoRecyclerView.setHasFixedSize(true)
        binding.videoRecyclerView.adapter = adapter
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Items of view type 1 fill the whole row (3 of 3 spans), and every other item takes
            // one cell, so three fit per row.
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == 1) 3 else 1
            }
        }
        adapter.setOnClickListener(object : MediaListAdapter.OnMediaClickListener {
            override fun onMediaClick(view: View, data: MediaBean) {
                val dialogFragment = GalleryDialogFragment()
                dialogFragment.showNow(childFragmentManager, "GalleryDialogFragment")

                val mediaList = viewModel!!.videoList.value!!
                // Finds the tapped item by path, and if no path matches, the gallery opens at
                // index 0.
                var clickedIndex = 0
                for (i in mediaList.indices) {
                    if (viewModel!!.videoList.value!![i].path.equals(data.path)) {
                        clickedIndex = i
                        break
                    }
                }
                dialogFragment.show(
                    clickedIndex,
                    viewModel!!.videoList.value!!,
                    object : GalleryDialogFragment.GalleryDismissListener {
                        override fun onDismissed(changed: Boolean) {
                            // Reloads only when the gallery reports a change, and the new value
                            // reaches the grid through the observer below.
                            if (changed) {
                                viewModel?.let { vm ->
                                    vm.loadVideos(requireContext().applicationContext)
                                }
                            }
                        }
                    })
            }
        })

        viewModel?.videoList?.observe(this, Observer { list ->
            if (list.isNullOrEmpty()) {
                binding.noLayout.visibility = View.VISIBLE
                adapter.submitMediaList(null)
            } else {
                binding.noLayout.visibility = View.GONE
                adapter.submitMediaList(list)
            }
        })
        // Show the current list right away
        adapter.submitMediaList(viewModel?.videoList?.value)
        // LiveData delivers to the observer only once the fragment is started, so the empty-state
        // view is also shown here for a null or empty list, while a non-empty list leaves
        // visibility as the layout set it.
        if (viewModel?.videoList?.value == null || viewModel?.videoList?.value?.isEmpty() == true) {
            binding.noLayout.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        viewModel = getAppViewModel() as AppViewModel
        viewModel?.loadVideos(requireContext())


    }


    /**
     * Back finishes the host activity instead of popping a fragment.
     */
    override fun handleBackPressed() {
        requireActivity().finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_layout
    }
    companion object{
        private const val DEFAULT_VALUE: Int = 0x00
    }
}
