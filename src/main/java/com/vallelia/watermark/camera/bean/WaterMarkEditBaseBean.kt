/*
 * Common parent for edit rows, fixing each row's edit mode at construction.
 */
package com.vallelia.watermark.camera.bean

import com.vallelia.watermark.camera.base.BaseObservableBean

open class WaterMarkEditBaseBean(val editMode: WaterMarkEditEnumMode) : BaseObservableBean() {

}
