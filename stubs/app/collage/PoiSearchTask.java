package app.collage;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearchV2;

/** Stand-in for the AMap search SDK's POI search request: the served PoiSearchV2 runs it. */
public final class PoiSearchTask {
    public final Context context;
    public final PoiSearchParams params;

    public PoiSearchTask(Context context, PoiSearchParams params) {
        this.context = context;
        this.params = params;
    }

    public Object execute() throws AMapException {
        PoiSearchV2 search = new PoiSearchV2(context, params.query);
        search.setBound(params.bound);
        return search.searchPOI();
    }
}
