package com.amap.api.maps;

import android.view.MotionEvent;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Stand-in for the AMap lite (web view) map SDK's AMap, which no registry serves: only the
 * listener types that MapDelegate registers, with the calls the lite SDK's code makes on them.
 */
public final class AMap {
    private AMap() {
    }

    public interface InfoWindowAdapter {
    }

    public interface OnCameraChangeListener {
    }

    public interface OnMapClickListener {
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapReadyListener {
    }

    public interface OnMarkerClickListener {
    }

    public interface OnMarkerDragListener {
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnPolylineClickListener {
    }

    public interface OnMyLocationChangeListener {
    }
}
