package app.collage;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearchV2;

/** Stand-in for the AMap search SDK's POI-by-id request: the served PoiSearchV2 runs it. */
public final class PoiItemTask {
    public final Context context;
    public final String poiId;
    public final PoiSearchV2.Query query;

    public PoiItemTask(Context context, String poiId, PoiSearchV2.Query query) {
        this.context = context;
        this.poiId = poiId;
        this.query = query;
    }

    public Object execute() throws AMapException {
        return new PoiSearchV2(context, query).searchPOIId(poiId);
    }
}
