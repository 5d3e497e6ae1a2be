package com.vallelia.watermark.camera.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallelia.watermark.camera.bean.WaterMarkBaseBean
import com.vallelia.watermark.camera.bean.WaterMarkEditBaseBean
import java.util.LinkedList

/** The editor's state: the template being edited and its edit rows, which the binding lists. */
class WaterMarkEditViewModel : ViewModel() {
    @JvmField
    val waterMarkBean = MutableLiveData<WaterMarkBaseBean>()

    @JvmField
    val editList = MutableLiveData<LinkedList<WaterMarkEditBaseBean>>()
}
