package com.vallelia.watermark.camera.puzzle.bean

/**
 * A two-colour gradient background, from the top-left to the bottom-right.
 */
class GradualColorEntity(val colorStart: Int, val colorEnd: Int)
