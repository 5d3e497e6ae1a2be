package com.amap.api.col.jmsl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Marker;

import app.collage.InfoWindowHost;
import app.collage.InfoWindowManager;
import app.collage.MapDelegate;
import app.collage.OverlayManager;

/**
 * Stand-in for the AMap lite map SDK's layer over the map that hosts the info window: j is its
 * manager, l the shown window, e the marker it belongs to, and a.a(view) takes a window down.
 */
public final class bu extends FrameLayout implements InfoWindowHost {
    public final MapDelegate delegate;
    public final OverlayManager overlayManager;
    public final WindowLayer a = new WindowLayer(this);
    public InfoWindowManager j;
    public View l;
    public Marker e;

    public bu(Context context, MapDelegate delegate, OverlayManager overlayManager) {
        super(context);
        this.delegate = delegate;
        this.overlayManager = overlayManager;
    }

    /** Takes info windows off the layer. */
    public static final class WindowLayer {
        private final ViewGroup layer;

        WindowLayer(ViewGroup layer) {
            this.layer = layer;
        }

        public void a(View window) {
            if (window != null) {
                layer.removeView(window);
            }
        }
    }
}
