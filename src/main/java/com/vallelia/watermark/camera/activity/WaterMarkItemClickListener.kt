/*
 * Handles taps in the main screen's watermark dialog. A selection logs an analytics event for
 * positions 0 to 5, then either updates the main view model or clears both watermark views, and
 * stores the position in preferences. The edit action logs an event, closes the dialog and opens
 * WaterMarkEditActivity for that watermark's mode.
 */
package com.vallelia.watermark.camera.activity

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.dotools.umlibrary.UMPostUtils
import com.vallelia.watermark.camera.adapter.WaterMarkAdapter
import com.vallelia.watermark.camera.fragment.WaterMarkDialogFragment

/**
 * 首页水印选择框对话框 水印选择监听
 */
class WaterMarkItemClickListener(private val activity: MainActivity, private val fragment: WaterMarkDialogFragment)
    : WaterMarkAdapter.WaterMarkItemListener {

    override fun onItemSelected(position: Int) {
        when (position) {
            0 -> {
                UMPostUtils.onEvent(activity.applicationContext, "watermark_timelocate_click")
            }
            1 -> {
                UMPostUtils.onEvent(activity.applicationContext, "watermark_engineering_click")
            }
            2 -> {
                UMPostUtils.onEvent(activity.applicationContext, "watermark_duty_click")
            }
            3 -> {
                UMPostUtils.onEvent(activity.applicationContext, "watermark_baby_click")
            }
            4 -> {
                UMPostUtils.onEvent(activity.applicationContext, "watermark_calendar_click")
            }
            5 -> {
                UMPostUtils.onEvent(activity.applicationContext, "watermark_insist_lcick")
            }
        }
        // Position -1 means no watermark: the state flag is set to true and both views lose their
        // mode. Any other position picks the watermark at that index of the app's list.
        if (position == -1) {
            activity.mainViewModel?.waterStates?.set(true)
            activity.binding.watermarkView.setMode(null)
            activity.binding.watermarkPreview.setMode(null)
        } else {
            activity.mainViewModel?.waterStates?.set(false)
            activity.mainViewModel?.waterMark?.value = activity.appViewModel?.watermarks?.value?.get(position)
        }
        // The position, -1 included, is saved under "select_water_mark_mode" in "tools_config".
        activity.applicationContext.getSharedPreferences("tools_config", Context.MODE_PRIVATE)
            .edit().putInt("select_water_mark_mode", position).apply()
    }

    override fun onItemDelete(position: Int) {
        // This opens the editor rather than deleting anything. Position 4 only shows a toast and
        // returns before the dialog is dismissed.
        when (position) {
            0 -> {
                UMPostUtils.onEvent(activity.applicationContext, "timelocate_edit_show")
            }
            1 -> {
                UMPostUtils.onEvent(activity.applicationContext, "engineering_edit_show")
            }
            2 -> {
                UMPostUtils.onEvent(activity.applicationContext, "duty_edit_show")
            }
            3 -> {
                UMPostUtils.onEvent(activity.applicationContext, "baby_edit_show")
            }
            4 -> {
                Toast.makeText(activity.applicationContext, "该水印不支持编辑", Toast.LENGTH_SHORT).show()
                return
            }
            5 -> {
                UMPostUtils.onEvent(activity.applicationContext, "insist_show")
            }
        }

        fragment.dismiss()

        val intent = Intent(activity, WaterMarkEditActivity::class.java)
        // The mode name travels as a string. WaterMarkEditActivity matches it against
        // WaterMarkEnumMode names, and a null name makes it skip filling.
        val watermarkBean = activity.appViewModel?.watermarks?.value?.get(position)
        val modeName = watermarkBean?.mode?.name
        intent.putExtra("modeName", modeName)
        // Launched for a result under MainActivity.WATER_MARK_EDIT_RESULT_CODE.
        activity.startActivityForResult(intent, MainActivity.WATER_MARK_EDIT_RESULT_CODE)
    }

}
