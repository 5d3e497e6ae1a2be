/*
 * Edit row with a title and an integer date mode, both defaulted.
 */
package com.vallelia.watermark.camera.bean

class WaterMarkEditSelectDateBean(editMode: WaterMarkEditEnumMode, var title:String?= null, var dateMode:Int = 0) : WaterMarkEditBaseBean(editMode) {
}
