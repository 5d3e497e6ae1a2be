/*
 * Watermark edit entry with an optional title, optional detail text and a switch flag that starts
 * off.
 */
package com.vallelia.watermark.camera.bean

class  WaterMarkEditSelectSwitchBean(editMode: WaterMarkEditEnumMode, var title: String? = null,var detail :String ?= null,var isOpen:Boolean = false) : WaterMarkEditBaseBean(editMode) {

}
