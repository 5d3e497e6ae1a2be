package app.collage;

import com.amap.api.services.poisearch.PoiSearchV2;

/** Stand-in for the AMap search SDK's parameters of one POI search: query and bound. */
public final class PoiSearchParams {
    public final PoiSearchV2.Query query;
    public final PoiSearchV2.SearchBound bound;

    public PoiSearchParams(PoiSearchV2.Query query, PoiSearchV2.SearchBound bound) {
        this.query = query;
        this.bound = bound;
    }
}
