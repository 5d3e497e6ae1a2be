/*
 * Lists places from the shared AppViewModel's uiState.pois in a dialog and lets the user pick one.
 * Picking a place stores its title in the view model's address, remembers it and dismisses the
 * dialog. onDismiss then passes the remembered title, or null if none was picked, to the
 * registered LocationSelectListener. The view model comes from a provider scoped to the
 * Application, so other screens that ask for it the same way get the same instance.
 */
package com.vallelia.watermark.camera.fragment

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.adapter.ListLocationAdapter
import com.vallelia.watermark.camera.base.BaseApp
import com.vallelia.watermark.camera.base.BaseDialogFragment
import com.vallelia.watermark.camera.viewmodel.AppViewModel
import com.xuanyuwhcm.bdsyap.R
import listeners.NavigationClickListener

class LocationSelectDialogFragment : BaseDialogFragment() {

    private val locationAdapter = ListLocationAdapter()
    private lateinit var recyclerView: RecyclerView
    private var selectedLocation: String? = null
    private var listener: LocationSelectListener? = null
    private var viewModel: AppViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_location_layout
    }

    override fun initView(view: View) {
        viewModel =
            ViewModelProvider(
                requireActivity().application as BaseApp,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            ).get(AppViewModel::class.java)
        val toolbar = view.findViewById<Toolbar>(R.id.location_toolbar)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        // With no places the list is never set up and recyclerView stays uninitialised, so only
        // the toolbar's navigation works.
        if (viewModel?.uiState?.value?.pois.isNullOrEmpty()) {
            return
        }
        recyclerView = view.findViewById<RecyclerView>(R.id.locationRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext().applicationContext, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration( DividerItemDecoration(requireContext().applicationContext, DividerItemDecoration.VERTICAL))
        recyclerView.setHasFixedSize(true)
        locationAdapter.clickListener = object : ListLocationAdapter.OnLocationClickListener {
            override fun onLocationClick(position: Int) {
                // Logs the pick as an analytics event before reading the place.
                UMPostUtils.onEvent(
                    this@LocationSelectDialogFragment.requireContext(),
                    "loctionselect"
                )
                // The position indexes the current pois list, and the title is null if the view
                // model or its state is null.
                selectedLocation =
                    viewModel?.uiState?.value?.pois?.get(position)?.title
                viewModel?.address = selectedLocation
                dismiss()
            }
        }
        recyclerView.adapter = locationAdapter
        // The whole list is given to the adapter at once and every row is redrawn.
        locationAdapter.locations = viewModel?.uiState?.value?.pois
        locationAdapter.notifyDataSetChanged()
    }

    interface LocationSelectListener {
        fun onLocationSelected(location: String?)
    }

    fun setOnDismissListener(listener: LocationSelectListener) {
        this.listener = listener
    }

    /**
     * Runs on any dismissal, so the listener gets null unless a place was clicked first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onLocationSelected(selectedLocation)
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 0x00
    }

    override fun getThemeStyle(): Int {
        return R.style.DialogStyle
    }


    override fun getWindowAnimations(): Int {
        return R.style.DialogAnimStyle
    }

    /**
     * Pause and resume report this dialog to analytics under the same page name, so the two calls
     * stay paired.
     */
    override fun onPause() {
        super.onPause()
        UMPostUtils.onFragmentPause(
            requireContext(),
            "LocationSelectDialogFragment"
        )
    }

    override fun onResume() {
        super.onResume()
        UMPostUtils.onFragmentResume(
            requireContext(),
            "LocationSelectDialogFragment"
        )
    }
}
