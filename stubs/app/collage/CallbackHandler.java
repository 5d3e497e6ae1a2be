package app.collage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

/**
 * Stand-in for the AMap search SDK's main-thread handler of asynchronous results: message 603
 * carries a POI search result, 604 a POI item; the listener gets it with the "errorCode" of the
 * message's data.
 */
public final class CallbackHandler extends Handler {
    private static volatile CallbackHandler instance;

    private CallbackHandler() {
        super(Looper.getMainLooper());
    }

    public static CallbackHandler getInstance() {
        if (instance == null) {
            synchronized (CallbackHandler.class) {
                if (instance == null) {
                    instance = new CallbackHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void handleMessage(Message msg) {
        int errorCode = msg.getData().getInt("errorCode");
        if (msg.what == 603 && msg.obj instanceof PoiResultMessage) {
            PoiResultMessage result = (PoiResultMessage) msg.obj;
            if (result.listener != null) {
                result.listener.onPoiSearched(result.result, errorCode);
            }
        } else if (msg.what == 604 && msg.obj instanceof PoiItemMessage) {
            PoiItemMessage item = (PoiItemMessage) msg.obj;
            if (item.listener != null) {
                item.listener.onPoiItemSearched(item.result, errorCode);
            }
        }
    }

    public static final class PoiResultMessage {
        public PoiSearchV2.OnPoiSearchListener listener;
        public PoiResultV2 result;
    }

    public static final class PoiItemMessage {
        public PoiSearchV2.OnPoiSearchListener listener;
        public PoiItemV2 result;
    }
}
