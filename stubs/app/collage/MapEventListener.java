package app.collage;

/** Stand-in for the AMap lite map SDK's type of what MapGestureController reports gestures to. */
public interface MapEventListener {
}
