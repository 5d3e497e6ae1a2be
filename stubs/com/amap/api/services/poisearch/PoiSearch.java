/*
 * Stand-in for PoiSearch of AMap's search SDK: this class of the same name shadows the served jar's
 * (com.amap.api:search:9.7.1 stays in pom.xml for its PoiItem, PoiResult, LatLonPoint and the classes app/collage
 * uses). The jar's search needs AMap's servers and a key that can't be had. This one does the work on the
 * platform's Geocoder, on a worker thread: the places it knows around the bound's centre, within the bound's
 * range, become the PoiItems of the result (title: feature name, snippet: address line), reported on the main
 * thread. The query is carried into the result. Only the members the app calls.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    static final int PAGE_SIZE = 20;

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PoiResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                result = search();
            } catch (IOException | IllegalArgumentException e) {
                code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
            }
            PoiResult found = result;
            int rCode = code;
            main.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(found, rCode);
                }
            });
        }).start();
    }

    private PoiResult search() throws IOException {
        LatLonPoint centre = bound.centre;
        List<Address> places = new Geocoder(context).getFromLocation(centre.getLatitude(), centre.getLongitude(), PAGE_SIZE);
        ArrayList<PoiItem> pois = new ArrayList<>();
        float[] distance = new float[1];
        for (Address place : places == null ? Collections.<Address>emptyList() : places) {
            if (!place.hasLatitude() || !place.hasLongitude()) {
                continue;
            }
            Location.distanceBetween(centre.getLatitude(), centre.getLongitude(), place.getLatitude(), place.getLongitude(), distance);
            if (distance[0] <= bound.range) {
                pois.add(new PoiItem(String.valueOf(pois.size()), new LatLonPoint(place.getLatitude(), place.getLongitude()),
                        place.getFeatureName(), place.getAddressLine(0)));
            }
        }
        return PoiResult.createPagedResult(query, bound, Collections.emptyList(), Collections.emptyList(), PAGE_SIZE, pois.size(), pois);
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }
    }

    public static class SearchBound {
        final LatLonPoint centre;
        final int range;

        /** A circle of range metres around centre. */
        public SearchBound(LatLonPoint centre, int range) {
            this.centre = centre;
            this.range = range;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
