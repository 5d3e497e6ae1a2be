package com.vallelia.watermark.camera.bean

/**
 * Kind of edit row. Each bean chooses one per list position.
 */
enum class WaterMarkEditEnumMode {
    DATE_MODE,  //时间模式
    LOCATION,  //定位模式
    NAME,  //名称模式
    ICON,   //图标模式
    SELECT_TIME,  //时间选择模式
    SWITCH_NAME,  //含名称的开关模式
    SWITCH_NO_EDIT,  //不可编辑内容的开关模式
    ATTESTATION,  //认证模式
}
