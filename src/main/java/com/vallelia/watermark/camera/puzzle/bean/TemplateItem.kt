package com.vallelia.watermark.camera.puzzle.bean

import model.PhotoItem

/**
 * A collage template: its frames, and the asset path of its preview image.
 */
class TemplateItem(val photoItemList: ArrayList<PhotoItem>) {
    var preview: String? = null
}
