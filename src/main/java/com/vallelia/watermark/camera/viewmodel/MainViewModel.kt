package com.vallelia.watermark.camera.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallelia.watermark.camera.bean.WaterMarkBaseBean

/** State of the main camera screen that its layout binds. */
class MainViewModel : ViewModel() {
    /** The watermark template shown over the camera. */
    @JvmField val waterMark = MutableLiveData<WaterMarkBaseBean>()
    /** Set while the watermark is hidden (the chooser's "hide"). */
    @JvmField val waterStates = ObservableBoolean(false)
    @JvmField val hasPermission = MutableLiveData<Boolean>()
    @JvmField val isVideoMode = MutableLiveData(false)
    @JvmField val isRecording = MutableLiveData(false)
    /** The elapsed time of a recording, "mm:ss", empty when none runs. */
    @JvmField val recordTime = MutableLiveData("")
    /** Set while the top bar is hidden: while a video records. */
    @JvmField val toolbarState: LiveData<Boolean> = isRecording
    /** Set while the bottom controls give way to the recording bar: while a video records. */
    @JvmField val bottomState: LiveData<Boolean> = isRecording
}
