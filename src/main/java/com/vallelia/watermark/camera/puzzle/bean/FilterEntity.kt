package com.vallelia.watermark.camera.puzzle.bean

/**
 * A filter choice: preview image, 4x5 colour matrix (null for none), name and its pinyin.
 */
class FilterEntity(val imgRid: Int, val colormatrix: FloatArray?, val name: String, val namePY: String)
