package app.media.events;

/**
 * The whole interface is deprecated, not only the frame-drop callback.
 */
@Deprecated
public interface MediaEventListener{
    void onVideoSizeChanged(int width, int height);

    void onVideoEnabled();

    void addListener(SizeInfo listener);

    @Deprecated
    void onVideoFrameDropped(int paramInt, float paramFloat, int width, int height);
}
