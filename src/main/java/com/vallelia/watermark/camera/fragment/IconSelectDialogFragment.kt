/*
 * Full-screen dialog that shows a four-column grid of icons, with the names taken from a string
 * array resource. Tapping an icon records its name and dismisses the dialog, and onDismiss then
 * passes that name to the listener registered with setOnDismissListener. Dismissing the dialog
 * without tapping an icon delivers null.
 */
package com.vallelia.watermark.camera.fragment

import android.content.DialogInterface
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.adapter.SelectIconListAdapter
import com.vallelia.watermark.camera.base.BaseDialogFragment
import com.xuanyuwhcm.bdsyap.R
import listener.IconBackListener

class IconSelectDialogFragment: BaseDialogFragment() {

    private lateinit var recyclerView: RecyclerView
    private val iconAdapter = SelectIconListAdapter()
    /**
     * Name of the tapped icon; it stays null unless an icon is tapped, and that null is what the
     * listener then receives.
     */
    private var selectedIcon:String ? = null
    private var dismissListener: IconSelectListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initView(view: View) {
        view.findViewById<Toolbar>(R.id.icon_toolbar).setNavigationOnClickListener(IconBackListener(this))

        // The adapter reports positions, and these map one-to-one onto this array.
        val iconNames = requireContext().resources.getStringArray(R.array.icon_id_name_array)
        recyclerView = view.findViewById(R.id.iconRecyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext().applicationContext,4,GridLayoutManager.VERTICAL,false)
        recyclerView.setHasFixedSize(true)

        iconAdapter.clickListener = object : SelectIconListAdapter.OnIconClickListener{
            override fun onIconClick(iconPosition: Int) {
                // Recorded before dismiss, so onDismiss already sees the choice.
                selectedIcon = iconNames[iconPosition]
                dismiss()
            }
        }

        recyclerView.adapter = iconAdapter
        iconAdapter.iconNames = iconNames
        iconAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_icon_layout
    }

    override fun getThemeStyle(): Int {
        return  R.style.DialogStyle
    }

    override fun getWindowAnimations(): Int {
        return R.style.DialogAnimStyle
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, so the listener also runs on a plain close and then gets a
        // null name.
        dismissListener?.onIconSelected(selectedIcon)
    }

    override fun onPause() {
        super.onPause()
        UMPostUtils.onFragmentPause(requireContext(),"IconSelectDialogFragment")
    }

    override fun onResume() {
        super.onResume()
        UMPostUtils.onFragmentResume(requireContext(),"IconSelectDialogFragment")
    }

    /**
     * The listener must be set before the dialog closes, or the selection is lost.
     */
    fun setOnDismissListener(listener: IconSelectListener){
        dismissListener = listener
    }

    interface IconSelectListener{
        fun onIconSelected(iconName:String?)
    }

}
