package com.amap.api.maps.model;

/** Stand-in for the AMap lite map SDK's style of the my-location overlay. */
public final class MyLocationStyle {
}
