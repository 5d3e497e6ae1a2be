/*
 * Holds one gallery item's file details and its selection state, observable through
 * BaseObservableBean.
 */
package com.vallelia.watermark.camera.bean

import com.vallelia.watermark.camera.base.BaseObservableBean

class MediaBean : BaseObservableBean() {

    var path: String? = null    //文件路径
    var name: String? = null
    var isVideo = false         //是否是视频
    /**
     * Size and duration stay null until set.
     */
    var size: Long? = null

    var duration: Long? = null

    var time: String? = null

    var isSelected = false      //是否被选中
    var selectNum = 0           //当前被选中的序号
}
