/*
 * Lists the six watermark kinds; their ordinal values follow this declaration order.
 */
package com.vallelia.watermark.camera.bean

enum class  WaterMarkEnumMode{
    TIME,
    PROJECT,
    DUTY,
    BABY,
    CALENDAR,
    KEEP,
}
