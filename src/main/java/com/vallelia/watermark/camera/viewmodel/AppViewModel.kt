/*
 * Holds the state shared by the watermark camera screens, such as the chosen media file, location
 * and address text, and the permission state, with watermark templates and media lists published
 * through LiveData. Each media loader runs its query on Dispatchers.IO inside viewModelScope, then
 * switches to Main to set the LiveData value. Observers are therefore updated on the main thread,
 * and pending loads are cancelled when the ViewModel is cleared.
 */
package com.vallelia.watermark.camera.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.watermark.WaterMarkLoader
import app.location.LocationInfo
import app.location.PoiRequest
import app.watermark.MediaFileUtils
import com.vallelia.watermark.camera.bean.MediaBean
import com.vallelia.watermark.camera.bean.WaterMarkBaseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class AppViewModel : ViewModel() {
    var selectedPath: String? = null  // 选中的媒体文件路径
    var selectedName: String? = null  // 选中的媒体文件名称
    var selectedFolder: String? = null  // 选中的媒体文件所在的文件夹
    val watermarks = MutableLiveData<ArrayList<WaterMarkBaseBean>>()  // 水印模版数据
    val loading = MutableLiveData<Boolean>() // 加载数据
    val imageList = MutableLiveData<ArrayList<MediaBean>>()  // 图片列表数据
    val videoList = MutableLiveData<ArrayList<MediaBean>>()  // 视频列表数据
    val uiState = MutableLiveData<PoiRequest>()
    val locationInfo = MutableLiveData<LocationInfo>()  // 当前位置
    var address: String? = null  // 水印上的地址
    var poiName: String? = null  // 水印上的地点名称
    var latLng: String? = null  // 水印上的"纬度/经度"
    val permissionGranted = MutableLiveData<Boolean>()  // 主界面所需权限是否都已授予
    val mediaList = MutableLiveData<ArrayList<MediaBean>>()  // 照片和视频，最新的在前（相册缩略图）

    // 加载照片和视频，按修改时间从新到旧
    fun loadData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Images (false) and videos (true) are queried one after the other and concatenated
            // before sorting.
            val media = MediaFileUtils.queryMediaFiles(context.applicationContext, false) +
                MediaFileUtils.queryMediaFiles(context.applicationContext, true)
            // A null path becomes File(""), whose lastModified is 0, so such entries sort last.
            // For example, times 300, 100 and 200 come out as 300, 200, 100. The result is wrapped
            // in an ArrayList to match the LiveData type.
            val newestFirst = ArrayList(media.sortedByDescending { File(it.path ?: "").lastModified() })
            withContext(Dispatchers.Main) {
                mediaList.value = newestFirst
            }
        }
    }

    // 加载分组的图片和视频列表
    fun loadGroupData(context: Context) {
        // Each call starts its own coroutine, so imageList and videoList can be updated in either
        // order.
        loadImages(context)
        loadVideos(context)
    }

    // 加载水印模版：六种模版按枚举顺序发布到 watermarks
    fun bottomQueryAll(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // The loader receives this ViewModel and runs on the IO dispatcher, not on Main.
            WaterMarkLoader.loadWatermarks(context.applicationContext, this@AppViewModel)
        }
    }

    // 加载图片
    fun loadImages(context: Context) {
        viewModelScope.launch (Dispatchers.IO) {
            val images = MediaFileUtils.queryMediaFiles(context.applicationContext, false)
            withContext(Dispatchers.Main) {
                imageList.value = images
            }
        }
    }

    // 加载视频
    fun loadVideos(context: Context) {
        viewModelScope.launch (Dispatchers.IO) {
            val videos = MediaFileUtils.queryMediaFiles(context.applicationContext, true)
            withContext(Dispatchers.Main) {
                videoList.value = videos
            }
        }
    }
}
