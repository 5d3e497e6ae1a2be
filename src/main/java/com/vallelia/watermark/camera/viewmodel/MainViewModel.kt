package com.vallelia.watermark.camera.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.vallelia.watermark.camera.bean.WaterMarkBaseBean

/** State of the main camera screen that its layout binds. */
class MainViewModel : ViewModel() {
    /** The watermark template shown over the camera. */
    @JvmField val waterMark = MutableLiveData<WaterMarkBaseBean>()
    /** Whether the watermark is shown; the chooser's "hide" clears it. */
    @JvmField val watermarkVisible = ObservableBoolean(true)
    @JvmField val hasPermission = MutableLiveData<Boolean>()
    @JvmField val isVideoMode = MutableLiveData(false)
    @JvmField val isRecording = MutableLiveData(false)
    /** The elapsed time of a recording, "mm:ss", empty when none runs. */
    @JvmField val recordTime = MutableLiveData("")
    /** The top bar and the bottom controls give way to the recording bar while a video records. */
    @JvmField val toolbarState: LiveData<Boolean> = isRecording.map { !it }
    @JvmField val bottomState: LiveData<Boolean> = isRecording.map { !it }
}
