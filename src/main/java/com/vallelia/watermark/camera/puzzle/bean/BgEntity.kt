package com.vallelia.watermark.camera.puzzle.bean

/**
 * A background choice: its icon or tiled image, and the colour laid under it.
 */
class BgEntity(val rid: Int, val color: Int)
