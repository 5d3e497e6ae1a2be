/*
 * Runs POI keyword or area searches and single-POI lookups through the AMap services interfaces.
 * The constructor authenticates first, and setters then hold the query, bound, language and
 * listener as mutable state. searchPOI checks that state, clamps paging to SearchConfig limits,
 * and runs a PoiSearchTask on clones of the query and bound. The async variants run the same calls
 * on ThreadPool and post the result or error code to CallbackHandler. A static result cache is
 * shared by all instances and cleared when the query changes.
 */
package app.collage;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.interfaces.IPoiSearchV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearchV2.Query;
import com.amap.api.services.poisearch.PoiSearchV2.SearchBound;

import java.util.HashMap;
import java.util.List;

public final class PoiSearchImpl implements IPoiSearchV2 {
    public CallbackHandler handler = null;
    public Context context;
    public Query query;
    public Query lastQuery;
    public SearchBound bound;
    public SearchBound lastBound;
    public String language = "zh-CN";
    public OnPoiSearchListener listener;
    public static HashMap<Integer, PoiResultV2> cache;

    /**
     * Authentication runs before any field is set, so a failed check throws an AMapException
     * carrying the auth message and code description, and no instance is created. Only the
     * application context is kept, not the one passed in.
     */
    public PoiSearchImpl(Context context, Query query) throws AMapException {
        AuthResult authResult = AuthManager.authenticate(context, ClientOptions.create(false));
        if(authResult.code != AuthManager.Code.SuccessCode) {
            throw new AMapException(authResult.message, 1, authResult.message, authResult.code.getDescription());
        } else {
            this.context = context.getApplicationContext();
            this.query = query;
            this.handler = CallbackHandler.getInstance();
        }
    }

    @Override
    public final void setQuery(Query query) {
        this.query = query;
    }

    @Override
    public final Query getQuery() {
        return this.query;
    }

    /**
     * Only the exact string "en" selects English; null or any other value, such as "EN" or "fr",
     * falls back to "zh-CN".
     */
    @Override
    public final void setLanguage(String language) {
        if("en".equals(language)) {
            this.language = "en";
        } else {
            this.language = "zh-CN";
        }

    }

    @Override
    public final String getLanguage() {
        return this.language;
    }

    @Override
    public final void setBound(SearchBound bound) {
        this.bound = bound;
    }

    @Override
    public final SearchBound getBound() {
        return this.bound;
    }

    // Checks that the search bound has the points its shape needs.
    public final boolean isBoundValid() {
        // A null bound, or a shape other than the three checked here, counts as valid.
        if(this.bound != null) {
            if(this.bound.getShape().equals("Bound")) {
                LatLonPoint center = this.bound.getCenter();
                if(center == null) {
                    return false;
                }
            } else if(this.bound.getShape().equals("Polygon")) {
                List polygonPoints = this.bound.getPolyGonList();
                if(polygonPoints == null || polygonPoints.size() == 0) {
                    return false;
                }

                for(int index = 0; index < polygonPoints.size(); ++index) {
                    if(polygonPoints.get(index) == null) {
                        return false;
                    }
                }
            } else if(this.bound.getShape().equals("Rectangle")) {
                LatLonPoint lowerLeft = this.bound.getLowerLeft();
                LatLonPoint upperRight = this.bound.getUpperRight();
                // The rectangle needs both corners, with lowerLeft strictly south-west of
                // upperRight. For example, lowerLeft (30, 120) with upperRight (31, 121) passes,
                // but equal latitudes or equal longitudes fail.
                if(lowerLeft == null || upperRight == null || lowerLeft.getLatitude() >= upperRight.getLatitude() || lowerLeft.getLongitude() >= upperRight.getLongitude()) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public final PoiResultV2 searchPOI() throws AMapException {
        try {
            SdkInitializer.init(this.context);
            // Without a "Bound"-shaped search bound, the query must carry a keyword or a category;
            // with one, both may be empty.
            if(!(this.bound != null && this.bound.getShape().equals("Bound")) && (this.query == null || Utils.isEmpty(this.query.getQueryString()) && Utils.isEmpty(this.query.getCategory()))) {
                throw new AMapException("无效的参数 - IllegalArgumentException");
            }

            if(!this.isBoundValid()) {
                throw new AMapException("无效的参数 - IllegalArgumentException");
            }

            // This check is still reachable when the bound is "Bound"-shaped and the query is
            // null, because the first check lets that case through.
            if(this.query == null) {
                throw new AMapException("无效的参数 - IllegalArgumentException");
            }

            // Remember the new query and bound and drop cached pages when they changed
            if(!this.query.queryEquals(this.lastQuery) && this.bound == null || !this.query.queryEquals(this.lastQuery) && !this.bound.equals(this.lastBound)) {
                // The reset runs only when the query differs from lastQuery and either there is no
                // bound or the bound also differs from lastBound. A new query inside an unchanged
                // bound keeps the old cache.
                this.lastQuery = this.query.clone();
                if(this.bound != null) {
                    this.lastBound = this.bound.clone();
                }

                if(cache != null) {
                    cache.clear();
                }
            }

            // The task gets a clone of the bound, so setBound calls made while it runs do not
            // change this request.
            SearchBound boundCopy = null;
            if(this.bound != null) {
                boundCopy = this.bound.clone();
            }

            String queryString = this.query.getQueryString();
            SearchConfig config = SearchConfig.getInstance();
            // With limitKeyword on, a keyword longer than maxKeywordLength is rejected before any
            // request is sent; a null keyword skips the check.
            if(queryString != null && config.limitKeyword && queryString.length() > config.maxKeywordLength) {
                throw new AMapException("关键字过长");
            }

            Query currentQuery = this.query;
            config = SearchConfig.getInstance();
            // Page number and page size are clamped in place on this.query, so the change persists
            // for later calls. For example, maxPageNum 10 turns pageNum 15 into 10, while pageNum
            // 3 stays 3.
            int limitedValue = this.query.getPageNum();
            if(config.limitPage && config.maxPageNum < limitedValue) {
                limitedValue = config.maxPageNum;
            }

            currentQuery.setPageNum(limitedValue);
            currentQuery = this.query;
            config = SearchConfig.getInstance();
            limitedValue = this.query.getPageSize();
            if(config.limitPage && config.maxPageSize < limitedValue) {
                limitedValue = config.maxPageSize;
            }

            currentQuery.setPageSize(limitedValue);
            PoiResultV2 result = (PoiResultV2)(new PoiSearchTask(this.context, new PoiSearchParams(this.query.clone(), boundCopy))).execute();
            // After each successful search, the static cache is replaced with a new empty map.
            cache = new HashMap();
            return result;
        } catch (AMapException e) {
            Utils.logError("PoiSearch", "searchPOI", e);
            throw new AMapException(e.getErrorMessage());
        }
    }

    /**
     * Runs searchPOI on ThreadPool. The finally block always posts one message to handler carrying
     * the listener, the result (null on failure) and an errorCode, which is 1000 on success or the
     * exception's code otherwise.
     */
    @Override
    public final void searchPOIAsyn() {
        try {
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public final void run() {
                    // arg1 and what are set before the search, so the message is ready for the
                    // finally block whatever the outcome.
                    Message message = PoiSearchImpl.this.handler.obtainMessage();
                    message.arg1 = 19;
                    message.what = 603;
                    Bundle bundle = new Bundle();
                    PoiResultV2 result = null;

                    try {
                        result = PoiSearchImpl.this.searchPOI();
                        bundle.putInt("errorCode", 1000);
                    } catch (AMapException e) {
                        bundle.putInt("errorCode", e.getErrorCode());
                    } finally {
                        CallbackHandler.PoiResultMessage resultMessage = new CallbackHandler.PoiResultMessage();
                        resultMessage.listener = PoiSearchImpl.this.listener;
                        resultMessage.result = result;
                        message.obj = resultMessage;
                        message.setData(bundle);
                        PoiSearchImpl.this.handler.sendMessage(message);
                    }
                }
            });
        } catch (Throwable e) {
            // If scheduling the task throws, the error is only printed and the listener is never
            // called.
            e.printStackTrace();
        }

    }

    /**
     * Unlike searchPOI, no parameter check is made; the task gets a clone of the current query, or
     * null when none is set.
     */
    @Override
    public final PoiItemV2 searchPOIId(String poiId) throws AMapException {
        SdkInitializer.init(this.context);
        Query queryCopy = null;
        if(this.query != null) {
            queryCopy = this.query.clone();
        }

        return (PoiItemV2)(new PoiItemTask(this.context, poiId, queryCopy)).execute();
    }

    /**
     * Same flow as searchPOIAsyn with what 604, except that exceptions from scheduling are not
     * caught here and search failures are logged before their error code is stored.
     */
    @Override
    public final void searchPOIIdAsyn(final String poiId) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                Message message = CallbackHandler.getInstance().obtainMessage();
                message.arg1 = 19;
                message.what = 604;
                Bundle bundle = new Bundle();
                PoiItemV2 item = null;

                try {
                    item = PoiSearchImpl.this.searchPOIId(poiId);
                    bundle.putInt("errorCode", 1000);
                } catch (AMapException e) {
                    Utils.logError("PoiSearch", "searchPOIIdAsyn", e);
                    bundle.putInt("errorCode", e.getErrorCode());
                } finally {
                    CallbackHandler.PoiItemMessage itemMessage = new CallbackHandler.PoiItemMessage();
                    itemMessage.listener = PoiSearchImpl.this.listener;
                    itemMessage.result = item;
                    message.obj = itemMessage;
                    message.setData(bundle);
                    PoiSearchImpl.this.handler.sendMessage(message);
                }
            }
        });
    }
}
