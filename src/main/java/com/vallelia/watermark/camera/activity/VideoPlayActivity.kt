package com.vallelia.watermark.camera.activity

import app.media.events.l_2
import app.media.events.t_2

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioTrack
import android.net.Uri
import android.opengl.GLSurfaceView
import android.util.Log
import android.view.Surface
import android.widget.Toast

import com.dotools.umlibrary.UMPostUtils
import com.google.android.exoplayer2.AudioFocusManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.n_2
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.source.TrackGroupArray
import com.vallelia.watermark.camera.base.BaseDataBindingActivity
import com.vallelia.watermark.camera.databinding.ActivityVideoPlayBinding
import com.xuanyuwhcm.bdsyap.R

import app.collage.f_2

import java.io.File
import java.util.Collections

import n0.a0_2
import n0.c0_2
import n0.d_2
import n0.m0_2
import n0.n0_2

import o0.g0

import x1.g_2

import z1.d0_2
import z1.m_2
import z1.z_2

/**
 * 视频播放界面
 */
class VideoPlayActivity : BaseDataBindingActivity<ActivityVideoPlayBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Built only by the first loadVideo call and reused by later ones; onDestroy releases it.
     */
    private var player: r_2? = null

    private val playerListener = object : Player.b_2 {

        override fun h(){
        }

        override fun O(playbackState: Int, playWhenReady: Boolean) {
        }

        override fun Z(playbackState: Int, playWhenReady: Boolean) {
        }

        override fun j0(isLoading: Boolean) {
        }

        override fun l(repeatMode: Int) {
        }

        override fun M(shuffleModeEnabled: Boolean) {
        }

        override fun s(events: Boolean){
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        override fun a0(trackGroups: TrackGroupArray, trackSelections: g_2) {
        }

        override fun b() {
        }

        override fun g() {
        }

        override fun q(mediaMetadata: MediaMetadata) {
        }

        override fun n(cues: MutableList<Any?>) {
        }

        override fun i() {
        }

        override fun P(playbackParameterse: n0_2){
        }

        override fun o(reason: Int) {
        }

        override fun W(mediaItem: n_2?, reason: Int) {
        }

        override fun p(reason: Int, oldPosition: Player.e, newPosition: Player.e) {
        }

        // Any ExoPlaybackException shows a short toast, and the screen stays open.
        override fun L(error: ExoPlaybackException) {
            Toast.makeText(applicationContext, "播放失败了", Toast.LENGTH_SHORT).show()
        }

        override fun x(state: Int) {
        }

        override fun X(){
        }

        override fun v(events: Player.c_2) {
        }

    }

    private val orientationListener = object : l_2 {

        // Any width at or above height, so also a square size, locks the screen to landscape. A
        // taller size leaves the orientation as it was, so nothing here turns it back to portrait.
        override fun w(width: Int, ratio: Float, height: Int, degrees: Int){
            if (width >= height) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        override fun F(first: Int, second: Int){
        }

        override fun c() {
        }

        override fun k(size: t_2) {
        }

    }

    override fun initData() {
    }

    override fun initView() {
        // Without a "path" extra the !! below throws, so every caller has to supply one.
        val path = intent.getStringExtra("path")
        loadVideo(path!!)
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    private fun loadVideo(path: String) {
        // The first load builds and sets up the player. Any later load, such as one from
        // onNewIntent, only replaces the media list on that same player.
        if (player == null) {
            val builder = r_2.a(applicationContext)
            val factory = d_2(y1.l_2(), true)
            // the builder may only be configured before it is built
            z1.a.e(!builder.q)
            builder.f = factory
            z1.a.e(!builder.q)
            builder.q = true
            player = r_2(builder)
            binding.playerView.setPlayer(player)
            player!!.B(playerListener)
            player!!.g.add(orientationListener)
            val mediaItem = n_2.b_2().apply { b = Uri.fromFile(File(path)) }.a()
            player!!.M(Collections.singletonList(mediaItem))
            player!!.m(true)
            player!!.prepare()
        } else {
            val mediaItem = n_2.b_2().apply { b = Uri.fromFile(File(path)) }.a()
            player!!.S(Collections.singletonList(mediaItem))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        // Both listeners are detached before release, so no callback reaches this activity while
        // the player shuts down.
        super.onDestroy()
        player?.j(playerListener)
        player?.g?.remove(orientationListener)
        // release the player and everything it holds
        val exoPlayer = player
        if (exoPlayer != null) {
            exoPlayer.X()
            if (d0_2.a_4 < 21) {
                val audioTrack: AudioTrack? = exoPlayer.s
                if (audioTrack != null) {
                    audioTrack.release()
                    exoPlayer.s = null
                }
            }
            exoPlayer.m.a()
            val volumeManager: s_2 = exoPlayer.o
            val volumeReceiver = volumeManager.e
            if (volumeReceiver != null) {
                // unregisterReceiver throws if the receiver is not registered. The error is only
                // logged, and the field is still cleared so the rest of the release runs.
                try {
                    volumeManager.a_4.unregisterReceiver(volumeReceiver)
                } catch (e: RuntimeException) {
                    z1.n_2.c("StreamVolumeManager", "Error unregistering stream volume receiver", e)
                }
                volumeManager.e = null
            }
            val focusManager: AudioFocusManager = exoPlayer.n
            focusManager.c = null
            focusManager.a()
            val playerImpl = exoPlayer.d
            // The identity hash in hex tags this release in the log, giving a line like "Release
            // 1a2b3c [ExoPlayerLib/2.14.1] [...] [...]".
            val hash = Integer.toHexString(System.identityHashCode(playerImpl))
            val deviceInfo = d0_2.e
            val modules = synchronized(c0_2::class.java) { c0_2.b }
            val capacity = androidx.constraintlayout.core.state.c_2.d(modules,
                androidx.constraintlayout.core.state.c_2.d(deviceInfo, androidx.constraintlayout.core.state.c_2.d(hash, 36)))
            val builder = StringBuilder(capacity)
            builder.append("Release ")
            builder.append(hash)
            builder.append(" [")
            builder.append("ExoPlayerLib/2.14.1")
            f_2.b(builder, "] [", deviceInfo, "] [", modules)
            Log.i("ExoPlayerImpl", builder.append("]").toString())
            val internal = playerImpl.h
            // The y flag and the thread in h are checked under a lock on internal, so both are
            // read together; if y is already set or that thread is no longer alive, release counts
            // as done and nothing is sent to it.
            val releasedInternal = synchronized(internal) {
                if (!internal.y && internal.h.isAlive) {
                    (internal.g as z_2).c(7)
                    internal.f0(a0_2(internal), internal.u)
                    internal.y
                } else {
                    true
                }
            }
            // Only when the internal side did not report release is an event with code 11 sent
            // through the listener set, before the set is cleared.
            if (!releasedInternal) {
                val listeners: m_2 = playerImpl.i
                listeners.b(11, n0.l_2())
                listeners.a()
            }
            playerImpl.i.c()
            (playerImpl.f as z_2).a.removeCallbacksAndMessages(null)
            val analytics = playerImpl.o
            if (analytics != null) {
                playerImpl.q.f(analytics)
            }
            val state: m0_2 = playerImpl.B.g(1)
            playerImpl.B = state
            val copied: m0_2 = state.a(state.b)
            playerImpl.B = copied
            copied.q = copied.s
            playerImpl.B.r = 0L
            val collector = exoPlayer.l
            val eventTime = collector.k0()
            collector.d.put(1036, eventTime)
            val eventListeners: m_2 = collector.e
            val event = g0(eventTime)
            val handler = eventListeners.b as z_2
            val message = z_2.b()
            message.a = handler.a.obtainMessage(1, 1036, 0, event)
            message.a()
            exoPlayer.Q()
            val surface: Surface? = exoPlayer.u
            if (surface != null) {
                surface.release()
                exoPlayer.u = null
            }
            exoPlayer.G = Collections.emptyList()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Used when an existing instance gets a new intent. A missing path is ignored here, unlike
        // in initView, where it throws.
        if (intent != null) {
            val path = intent.getStringExtra("path")
            if (path != null) {
                loadVideo(path)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        UMPostUtils.onActivityPause(this)
        val surfaceView = binding.playerView.d
        // A GLSurfaceView has to be paused and resumed along with the activity. Other surface
        // types need neither call.
        if (surfaceView is GLSurfaceView) {
            surfaceView.onPause()
        }
        // Does nothing when there is no player or it is not playing.
        player?.apply {
            if (isPlaying()) {
                m(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        UMPostUtils.onActivityResume(this)
        val surfaceView = binding.playerView.d
        if (surfaceView is GLSurfaceView) {
            surfaceView.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        player?.V()
    }

}
