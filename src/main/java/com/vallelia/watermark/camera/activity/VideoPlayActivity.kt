/*
 * Plays one local video file, named by the "path" extra, in an ExoPlayer view. loadVideo builds
 * the player on first use and attaches two listeners: one shows a toast on playback errors and one
 * switches to landscape for wide videos. Later calls and onNewIntent only swap the media item. The
 * lifecycle callbacks pause the GL surface and playback on pause, stop the player on stop, and
 * detach the listeners and release the player on destroy.
 */
package com.vallelia.watermark.camera.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.opengl.GLSurfaceView
import android.util.Log
import android.view.Surface
import android.widget.Toast

import com.dotools.umlibrary.UMPostUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.google.android.exoplayer2.video.VideoSize
import com.vallelia.watermark.camera.base.BaseDataBindingActivity
import com.vallelia.watermark.camera.databinding.ActivityVideoPlayBinding
import com.xuanyuwhcm.bdsyap.R

import java.io.File
import java.util.Collections

/**
 * 视频播放界面
 */
class VideoPlayActivity : BaseDataBindingActivity<ActivityVideoPlayBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private var player: SimpleExoPlayer? = null

    /**
     * Of all these callbacks only onPlayerError acts, by showing a short toast; the rest are
     * empty.
     */
    private val playerListener = object : Player.EventListener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }

        override fun onIsPlayingChanged(isPlaying: Boolean){
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters){
        }

        override fun onPositionDiscontinuity(reason: Int) {
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            Toast.makeText(applicationContext, "播放失败了", Toast.LENGTH_SHORT).show()
        }

        override fun onPlaybackStateChanged(state: Int) {
        }

        override fun onSeekProcessed(){
        }

        override fun onEvents(player: Player, events: Player.Events) {
        }

    }

    private val orientationListener = object : VideoListener {

        override fun onVideoSizeChanged(width: Int, height: Int, degrees: Int, ratio: Float){
            // Wide and square videos force landscape, for example 1920x1080 or 720x720. A portrait
            // 1080x1920 leaves the current orientation unchanged, and nothing here switches back
            // to portrait.
            if (width >= height) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        override fun onSurfaceSizeChanged(width: Int, height: Int){
        }

        override fun onRenderedFirstFrame() {
        }

        override fun onVideoSizeChanged(size: VideoSize) {
        }

    }

    override fun initData() {
    }

    override fun initView() {
        val path = intent.getStringExtra("path")
        // The "path" extra is required here; a missing one throws at the non-null assertion.
        loadVideo(path!!)
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    private fun loadVideo(path: String) {
        // On the first call this builds a player with a default media source factory, binds it to
        // the view, registers both listeners, then prepares it with autoplay on.
        if (player == null) {
            val builder = SimpleExoPlayer.Builder(applicationContext)
            val factory = DefaultMediaSourceFactory(applicationContext)
            player = builder.setMediaSourceFactory(factory).build()
            binding.playerView.setPlayer(player)
            player!!.addListener(playerListener)
            player!!.addVideoListener(orientationListener)
            val mediaItem = MediaItem.fromUri(Uri.fromFile(File(path)))
            player!!.setMediaItems(Collections.singletonList(mediaItem))
            player!!.setPlayWhenReady(true)
            player!!.prepare()
        } else {
            // Later calls reuse the player and only replace its media list, without calling
            // prepare or changing playWhenReady.
            val mediaItem = MediaItem.fromUri(Uri.fromFile(File(path)))
            player!!.setMediaItems(Collections.singletonList(mediaItem))
        }
    }

    override fun onBackPressed() {
        // The result is set before super so that the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both listeners are removed before release so that no further callback reaches this
        // activity.
        player?.removeListener(playerListener)
        player?.removeVideoListener(orientationListener)
        // release the player and everything it holds
        val exoPlayer = player
        if (exoPlayer != null) {
            val hash = Integer.toHexString(System.identityHashCode(exoPlayer))
            val deviceInfo = Util.DEVICE_DEBUG_INFO
            val modules = ExoPlayerLibraryInfo.registeredModules()
            // The capacity is the lengths of the variable parts plus 36 for the fixed text, giving
            // a line such as "Release 1a2b3c [ExoPlayerLib/2.14.1] [device] [modules]".
            val capacity = modules.length + deviceInfo.length + hash.length + 36
            val builder = StringBuilder(capacity)
            builder.append("Release ")
            builder.append(hash)
            builder.append(" [")
            builder.append("ExoPlayerLib/2.14.1")
            builder.append("] [").append(deviceInfo).append("] [").append(modules)
            Log.i("ExoPlayerImpl", builder.append("]").toString())
            exoPlayer.release()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A new intent with a path plays that file in the existing player; an intent without
            // one is ignored.
            val path = intent.getStringExtra("path")
            if (path != null) {
                loadVideo(path)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        UMPostUtils.onActivityPause(this)
        // Only a player view backed by a GLSurfaceView needs its render thread paused and resumed
        // along with the activity.
        val surfaceView = binding.playerView.videoSurfaceView
        if (surfaceView is GLSurfaceView) {
            surfaceView.onPause()
        }
        // Playback is paused by clearing playWhenReady, and only when the player is actually
        // playing; onResume does not turn it back on.
        player?.apply {
            if (isPlaying()) {
                setPlayWhenReady(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        UMPostUtils.onActivityResume(this)
        val surfaceView = binding.playerView.videoSurfaceView
        if (surfaceView is GLSurfaceView) {
            surfaceView.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        // This stops the player whenever the activity leaves the screen; nothing here prepares it
        // again on restart.
        player?.stop()
    }

}
