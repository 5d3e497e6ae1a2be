/*
 * Watermark edit entry that carries only an optional title and detail text.
 */
package com.vallelia.watermark.camera.bean

class WaterMarkEditSelectTextBean(editMode: WaterMarkEditEnumMode, var title: String? = null, var detail: String? = null) : WaterMarkEditBaseBean(editMode) {

}
