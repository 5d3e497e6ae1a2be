package com.vallelia.watermark.camera.activity

import android.content.Intent

import com.vallelia.watermark.camera.select.MediaData

import selector.MediaSelectListener

import java.util.ArrayList
import java.util.HashMap

/**
 * 模板编辑 图片选择器的回调
 */
class PuzzleSelectCallback(private val activity: MainActivity) : MediaSelectListener {

    override fun onSelected(mediaList: ArrayList<MediaData>) {
        try {
            val map: HashMap<String, String> = HashMap()
            map["size"] = mediaList.size.toString()
            val intent = Intent(activity, PuzzleEditActivity::class.java).apply {
                // The template count equals the number of picked items. Paths follow the same
                // order, one per item, and a null realPath is passed through unchanged.
                putExtra("imageInTemplateCount", mediaList.size)
                putExtra("frameImage", true)
                putExtra("selectedTemplateIndex", 1)
                val photoPathList = ArrayList<String?>()
                for (i in mediaList) {
                    photoPathList.add(i.realPath)
                }
                putExtra("imagePaths", photoPathList)
            }
            activity.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }

    override fun onCancel() {

    }

}
