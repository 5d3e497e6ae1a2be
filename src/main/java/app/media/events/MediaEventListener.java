/*
 * Deprecated callback interface for video size, video enable and frame-drop events, plus the
 * registration of a VideoSize listener.
 */
package app.media.events;

import com.google.android.exoplayer2.video.VideoSize;

@Deprecated
public interface MediaEventListener{
    void onVideoSizeChanged(int width, int height);

    void onVideoEnabled();

    void addListener(VideoSize listener);

    @Deprecated
    void onVideoFrameDropped(int paramInt, float paramFloat, int width, int height);
}
