/*
 * Edit row with a title and an icon name, both null by default.
 */
package com.vallelia.watermark.camera.bean

class WaterMarkEditSelectIconBean(editMode: WaterMarkEditEnumMode,var title:String?=null,var iconName:String?= null) : WaterMarkEditBaseBean(editMode) {
}
