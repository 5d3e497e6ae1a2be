/*
 * Turns a finished picker selection into a launch of PuzzleEditActivity. It passes the selected
 * count, a frame flag, template index 1 and every item's realPath as extras; cancelling does
 * nothing.
 */
package com.vallelia.watermark.camera.activity

import android.content.Intent

import com.vallelia.watermark.camera.select.MediaData

import selector.MediaSelectListener

import java.util.ArrayList

/**
 * 模板编辑 图片选择器的回调
 */
class PuzzleSelectCallback(private val activity: MainActivity) : MediaSelectListener {

    override fun onSelected(mediaList: ArrayList<MediaData>) {
        try {
            val intent = Intent(activity, PuzzleEditActivity::class.java).apply {
                putExtra("imageInTemplateCount", mediaList.size)
                putExtra("frameImage", true)
                putExtra("selectedTemplateIndex", 1)
                val photoPathList = ArrayList<String?>()
                for (media in mediaList) {
                    photoPathList.add(media.realPath)
                }
                putExtra("imagePaths", photoPathList)
            }
            activity.startActivity(intent)
        } catch (e: java.lang.Exception) {
            // Failures while building the intent or starting the editor are only printed, so the
            // user stays on the current screen.
            e.printStackTrace();
        }
    }

    override fun onCancel() {

    }

}
