/*
 * Shows a top-anchored dialog with a two-column grid of six watermark styles, plus a hide button
 * and a back button. initView reads the saved mode from the tools_config preferences and builds a
 * new WaterMarkAdapter with it. It then fills the adapter with the style images and only after
 * that attaches it to the grid. Clicks on the body and the buttons go to listener classes that are
 * given this dialog. onDismiss forwards to the one WaterMarkDismissListener set through
 * setOnDismissListener.
 */
package com.vallelia.watermark.camera.fragment

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.adapter.WaterMarkAdapter
import com.vallelia.watermark.camera.base.BaseDialogFragment
import com.xuanyuwhcm.bdsyap.R
import listeners.BackClickListener
import listeners.BodyClickListener
import listeners.HideClickListener

class WaterMarkDialogFragment : BaseDialogFragment() {

    private lateinit var body: ConstraintLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var hideButton: ImageView
    private lateinit var backButton: ImageView

    /**
     * Replaced by a new adapter each time initView runs, so an adapter assigned from outside
     * before that is dropped.
     */
    @JvmField
    var adapter: WaterMarkAdapter? = null
    @JvmField
    var itemClickListener: WaterMarkAdapter.WaterMarkItemListener? = null

    private var dismissListener: WaterMarkDismissListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_watermark_layout
    }

    override fun initView(view: View) {
        body = view.findViewById<ConstraintLayout>(R.id.water_mark_body)
        recyclerView = view.findViewById<RecyclerView>(R.id.waterMarkRecyclerView)
        hideButton = view.findViewById<ImageView>(R.id.watermark_hide)
        backButton = view.findViewById<ImageView>(R.id.watermark_back)
        val sp = requireContext().getSharedPreferences("tools_config", Context.MODE_PRIVATE)
        // Defaults to 0 when nothing has been saved, and the value is passed to the adapter as its
        // starting mode.
        val selectWaterMarkMode = sp.getInt("select_water_mark_mode", 0)
        adapter = WaterMarkAdapter(selectWaterMarkMode)
        body.setOnClickListener(BodyClickListener(this))
        hideButton.setOnClickListener(
            HideClickListener(this)
        )
        // A stored mode of -1 tints the hide button blue, and any other value keeps the layout's
        // tint.
        if (selectWaterMarkMode == -1)
            hideButton.imageTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.blue)
        // BACK button
        backButton.setOnClickListener(BackClickListener(this, 0))

        // RecyclerView setup
        recyclerView.apply {
            // 2-column grid
            layoutManager =
                GridLayoutManager(recyclerView.context.applicationContext, 2, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            this@WaterMarkDialogFragment.adapter?.apply {
                // Builds the six image ids in display order, so grid position i shows the style
                // for i, and position 5 falls to the else branch, the reduce style.
                val list = ArrayList<Int>()
                for (i in 0..5) {
                    val resId = when (i) {
                        0 -> R.mipmap.water_mark_mode_time
                        1 -> R.mipmap.water_mark_mode_project
                        2 -> R.mipmap.water_mark_mode_duty
                        3 -> R.mipmap.water_mark_mode_baby
                        4 -> R.mipmap.water_mark_mode_calendar
                        else -> R.mipmap.water_mark_mode_reduce
                    }
                    list.add(resId)
                }
                // The items are set before the adapter is attached, so the grid's first layout
                // already has all six.
                this.items = list
            }
            adapter = this@WaterMarkDialogFragment.adapter
        }
    }

    override fun getThemeStyle(): Int {
        return R.style.DialogTopStyle
    }

    override fun getWindowAnimations(): Int {
        return R.style.DialogTopAnimStyle
    }

    interface WaterMarkDismissListener {
        fun onDismiss()
    }

    /**
     * Notifies the listener after the base class handles the dismissal, and nothing is called if
     * no listener was set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 0x00
    }

    override fun onPause() {
        super.onPause()
        UMPostUtils.onFragmentPause(
            requireContext(),
            "WaterMarkDialogFragment"
        )
    }

    override fun onResume() {
        super.onResume()
        UMPostUtils.onFragmentResume(
            requireContext(),
            "WaterMarkDialogFragment"
        )
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnDismissListener(listener: WaterMarkDismissListener) {
        this.dismissListener = listener
    }
}
