/*
 * Holds two separate jobs in one static class: a startup authorization request and a set of
 * six-cell collage layouts. checkAuth stores the given AuthConfig in a static field and builds
 * headers plus the timestamped form parameters from buildAuthParams. It sends them through the
 * HttpClient from getInstance and passes the raw reply to parseAuthResponse, which updates the
 * static authStatus and authInfo fields and decides the boolean result. Each buildCollage6_*
 * method creates a TemplateItem for one image name and fills it with six CollageCell objects
 * indexed 0 to 5, chained so each helper call supplies the cell the next block fills. logByLevel
 * and logMessage map numeric level codes onto android.util.Log.
 */
package app.collage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.collage.shape.ConstraintConnector;

import com.vallelia.watermark.camera.puzzle.bean.TemplateItem;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is static-only and keeps its authorization outcome in public static fields, so every
 * caller in the process sees the same authStatus and authInfo, and a later checkAuth call
 * overwrites what an earlier one left.
 */
@Deprecated
public final class CollageAuth {

    /**
     * Starts at -1, which matches neither AUTH_FAILURE (0) nor AUTH_SUCCESS (1), so until some
     * reply carries a status of 0 or 1, parseAuthResponse returns false for any non-null reply and
     * logs nothing under AuthFailure. A reply whose status is missing or is some other value
     * leaves the previous value in place.
     */
    public static int authStatus = -1;
    /**
     * Replaced only when a parsed reply has an "info" key; otherwise it keeps the text from an
     * earlier reply, and that older text is what gets logged if the new status is 0.
     */
    public static String authInfo = "";

    /**
     * Written by checkAuth on every call and then modified there: a derived userAgent is written
     * back into this object, so the caller's own AuthConfig instance sees the change too.
     */
    public static AuthConfig authConfig;

    /**
     * Returns a raw HashMap with resType, encode, ts, key and scode entries. Any Throwable is
     * logged and swallowed, so the caller always gets a map, though possibly a partial one: if the
     * key lookup throws, the map holds only resType, encode and ts. The string passed to
     * CodecUtils.encodeParams repeats the resType, encode and key values, so changing a map entry
     * without changing that string makes scode describe different parameters than the map sends.
     */
    public static HashMap buildAuthParams(final Context context) {
        HashMap map = new HashMap();
        try {
            map.put("resType", "json");
            map.put("encode", "UTF-8");
            // Read once so the ts entry and the value fed into buildScode are identical; two
            // separate reads could differ.
            String ts = AuthUtils.getTimestamp();
            map.put("ts", ts);
            map.put("key", DeviceInfo.getKey(context));
            // DeviceInfo.getKey is called a second time here instead of reusing the stored key
            // entry, so scode is computed from this second result.
            map.put("scode", AuthUtils.buildScode(context,
                            ts, CodecUtils.encodeParams("resType=json&encode=UTF-8&key=" + DeviceInfo.getKey(context))));
        } catch (Throwable th) {
            // The catch covers every Throwable, Errors included, and logs under fixed labels
            // without rethrowing.
            SdkErrorLogger.log(
                        "Auth",
                        "gParams", th);
        }
        return map;
    }

    /**
     * Maps five level codes onto android.util.Log: 111 debug, 112 error, 113 info, 114 verbose,
     * 115 warn. Any other code, including 0 or a negative value, falls to default and logs
     * nothing, without raising an error.
     */
    public static void logByLevel(int level, String tag, String msg) {
        switch (level) {
            case 111:
                Log.d(tag, msg);
                return;
            case 112:
                Log.e(tag, msg);
                return;
            case 113:
                Log.i(tag, msg);
                return;
            case 114:
                Log.v(tag, msg);
                return;
            case 115:
                Log.w(tag, msg);
                return;
            default:
                return;
        }
    }

    /**
     * Joins the string forms of all arguments, each preceded by one space, and logs them under a
     * fixed tag through logByLevel. Example: logMessage(113, "ok", 42) logs " ok 42" at info
     * level, leading space included. With no arguments the message is empty. A null element makes
     * obj.toString() throw NullPointerException, which this method does not catch.
     */
    public static void logMessage(int level, Object... objs) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : objs) {
            sb.append(" ").append(obj.toString());
        }
        logByLevel(level,
                        "3dmap-lite1.3.0", sb.toString());
    }

    // A missing response counts as authorized.
    public static boolean parseAuthResponse(byte[] data) {
        // A null reply returns true at once, without reading or changing authStatus or authInfo.
        if (data == null) {
            return true;
        }
        // The bytes are turned into text by CodecUtils.bytesToString and parsed as one JSON
        // object; text that is not a JSON object throws JSONException and yields false.
        try {
            String auth = CodecUtils.bytesToString(data);
            JSONObject json = new JSONObject(auth);
            // Only status values 1 and 0 change authStatus. A reply such as {"status":2}, or one
            // with no status key, keeps the value from the previous call, so the result can
            // reflect an older reply: after a reply with status 1, a later {"info":"x"} still
            // returns true. A status that cannot be read as an int makes getInt throw, which
            // yields false.
            if (json.has("status")) {
                int status = json.getInt("status");
                if (status == 1) {
                    authStatus = 1;
                } else if (status == 0) {
                    authStatus = 0;
                }
            }
            if (json.has("info")) {
                authInfo = json.getString("info");
            }
            // AUTH_FAILURE and AUTH_SUCCESS are declared after this method; as static final
            // compile-time constants they can be used here regardless of their position.
            if (AUTH_FAILURE == authStatus) {
                Log.i("AuthFailure", authInfo);
            }
        } catch (JSONException e) {
            SdkErrorLogger.log("Auth", "lData", e);
            return false;
        } catch (Throwable th) {
            SdkErrorLogger.log("Auth", "lData", th);
            return false;
        }
        // True only when the shared authStatus is 1 after this parse, whichever reply set it.
        return AUTH_SUCCESS == authStatus;
    }

    /**
     * These are the only two statuses parseAuthResponse stores; the field's starting value -1
     * means no 0-or-1 status has been parsed yet.
     */
    private static final int AUTH_FAILURE = 0;
    private static final int AUTH_SUCCESS = 1;

    // Sends the init request and evaluates the returned auth status.
    public static boolean checkAuth(Context context, final AuthConfig pAuthConfig) {
        // Stored before the try block, so the static field is replaced even if everything after it
        // fails. A null pAuthConfig makes the dereference below throw inside the try, which is
        // logged and still yields true.
        authConfig = pAuthConfig;
        // Starts as true and changes only when parseAuthResponse runs, so any Throwable while
        // building or sending the request leaves the result true.
        boolean retult = true;
        try {
            HashMap headerParams = new HashMap();
            headerParams.put("Content-Type", "application/x-www-form-urlencoded");
            headerParams.put("Accept-Encoding", "gzip");
            headerParams.put("Connection", "Keep-Alive");

            // The user agent is derived only when none is set and a source string exists; the
            // result is written into the shared config, so later calls reuse it instead of
            // deriving it again. When both are empty, the empty or null value goes into the
            // User-Agent header as is.
            if (TextUtils.isEmpty(authConfig.userAgent) && !TextUtils.isEmpty(authConfig.userAgentSource)) {
                authConfig.userAgent = CodecUtils.buildUserAgent(authConfig.userAgentSource);
            }
            headerParams.put("User-Agent", authConfig.userAgent);
            headerParams.put("X-INFO", AuthUtils.buildXInfo(context));
            headerParams.put("logversion", "2.1");
            // String.format inserts sdkVersion and getProduct() into a fixed template; a null
            // value appears as the text "null".
            headerParams.put("platinfo", String.format("platform=Android&sdkversion=%s&product=%s",
                            authConfig.sdkVersion, authConfig.getProduct()));

            HttpClient amapApi = HttpClient.getInstance();
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.deviceId = DeviceIdProvider.get(context);
            // Clearing before putAll makes each map hold exactly the entries built here, whatever
            // a new HttpRequest starts with. The params come from buildAuthParams, so after a
            // failure there they may be partial, yet the request is still sent.
            httpRequest.headers.clear();
            httpRequest.headers.putAll(headerParams);
            HashMap params = buildAuthParams(context);
            httpRequest.params.clear();
            httpRequest.params.putAll(params);
            httpRequest.url = "http://apiinit.amap.com/v3/log/init";
            // The reply body goes straight to parseAuthResponse, where a null result counts as
            // authorized, so this method then returns true.
            byte[] all = amapApi.execute(httpRequest);

            retult = parseAuthResponse(all);
        } catch (Throwable th) {
            SdkErrorLogger.log("Auth", "getAuth", th);
        }
        return retult;
    }

    // Each template chains six cells; the helper calls append the current cell to the item
    // and hand back the next one.
    public static TemplateItem buildCollage6_0() {
        // Only the first cell is constructed here; each later block fills the CollageCell handed
        // back by the previous addLastAndNext call. Every rectangular block sets index, then
        // bound, then adds the unit-square corners (0,0), (1,0), (1,1) and, through the chaining
        // helper, (0,1), so each outline is four points in that order.
        TemplateItem item = TemplateLoader.createItem("collage_6_0.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        // Reading bound's four values as left, top, right, bottom, this layout is a left column of
        // width 0.3333 split at height 0.6667 into cells 0 and 1. The right part has cells 2 and 3
        // as its top and middle bands, and its bottom band splits at x 0.6666 into cells 4 and 5.
        cell.bound.set(0.0f, 0.0f, 0.3333f, 0.6667f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        // addLastAndNext receives the fourth corner, so this one call completes the outline and
        // moves the chain on; a field set on cell after this line and before the reassignment
        // below would change the cell just passed to the helper, not the next one.
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.0f, 0.6667f, 0.3333f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(0.3333f, 0.0f, 1.0f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        cell.bound.set(0.3333f, 0.3333f, 1.0f, 0.6667f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(0.3333f, 0.6666f, 0.6667f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.6666f, 0.6666f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        // The sixth cell uses addLast with the same corner and cell; no return value is used, so
        // the chain ends at index 5.
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * Three rows: the top row splits at x 0.3333 into cells 0 and 1, the middle row (y 0.3333 to
     * 0.6666) splits at x 0.5 into cells 2 and 3, and the bottom row splits at x 0.6666 into cells
     * 4 and 5. Each cell follows the same sequence as buildCollage6_0.
     */
    public static TemplateItem buildCollage6_1() {
        TemplateItem item = TemplateLoader.createItem("collage_6_1.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.bound.set(0.0f, 0.0f, 0.3333f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.3333f, 0.0f, 1.0f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(0.0f, 0.3333f, 0.5f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        cell.bound.set(0.5f, 0.3333f, 1.0f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(0.0f, 0.6666f, 0.6666f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.6666f, 0.6666f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * The first four cells match buildCollage6_1; only the bottom row differs, splitting at x
     * 0.3333 so cell 4 is the narrow left piece and cell 5 the wide right piece.
     */
    public static TemplateItem buildCollage6_2() {
        TemplateItem item = TemplateLoader.createItem("collage_6_2.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.bound.set(0.0f, 0.0f, 0.3333f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.3333f, 0.0f, 1.0f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(0.0f, 0.3333f, 0.5f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        cell.bound.set(0.5f, 0.3333f, 1.0f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(0.0f, 0.6666f, 0.3333f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.3333f, 0.6666f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * Three rows, each split at x 0.3333, with the even indices on the narrow left and the odd
     * indices on the wide right.
     */
    public static TemplateItem buildCollage6_3() {
        TemplateItem item = TemplateLoader.createItem("collage_6_3.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.bound.set(0.0f, 0.0f, 0.3333f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.3333f, 0.0f, 1.0f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(0.0f, 0.3333f, 0.3333f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        cell.bound.set(0.3333f, 0.3333f, 1.0f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(0.0f, 0.6666f, 0.3333f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.3333f, 0.6666f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * A two-column, three-row grid: the left column (x 0 to 0.5) holds cells 0, 2 and 4 from top
     * to bottom and the right column holds 1, 3 and 5, so index order runs across each row before
     * moving down.
     */
    public static TemplateItem buildCollage6_4() {
        TemplateItem item = TemplateLoader.createItem("collage_6_4.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.bound.set(0.0f, 0.0f, 0.5f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.5f, 0.0f, 1.0f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(0.0f, 0.3333f, 0.5f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        cell.bound.set(0.5f, 0.3333f, 1.0f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(0.0f, 0.6666f, 0.5f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.5f, 0.6666f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * Three rows whose split point alternates: the top and bottom rows split at x 0.6667 with the
     * wide cell first (cells 0 and 4), and the middle row splits at x 0.3333 with the narrow cell
     * 2 first.
     */
    public static TemplateItem buildCollage6_5() {
        TemplateItem item = TemplateLoader.createItem("collage_6_5.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.bound.set(0.0f, 0.0f, 0.6667f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.6667f, 0.0f, 1.0f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(0.0f, 0.3333f, 0.3333f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        cell.bound.set(0.3333f, 0.3333f, 1.0f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(0.0f, 0.6666f, 0.6667f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.6667f, 0.6666f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * Six cells of mixed size that tile the square: cells 0 and 1 are quarter-width pieces of the
     * top band (y 0 to 0.3333), cell 2 is the right half down to y 0.6666, cell 3 the left half
     * from y 0.3333 down, and cells 4 and 5 are quarter-width pieces of the bottom band on the
     * right.
     */
    public static TemplateItem buildCollage6_6() {
        TemplateItem item = TemplateLoader.createItem("collage_6_6.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.bound.set(0.0f, 0.0f, 0.25f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.25f, 0.0f, 0.5f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(0.5f, 0.0f, 1.0f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        // 1 / 2f is float division because 2f is a float literal, giving 0.5; written as 1 / 2 it
        // would be integer division and give 0.
        cell.bound.set(0.0f, 0.3333f, 1 / 2f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(0.5f, 0.6666f, 0.75f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.75f, 0.6666f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * Cells 0 to 2 stack down the left third. The remaining width is split at y 0.4: cell 3 takes
     * the large lower block and cells 4 and 5 split the strip above it at x 0.6666. Index order
     * therefore does not follow reading order, since cell 3 is defined before the two cells above
     * it.
     */
    public static TemplateItem buildCollage6_7() {
        TemplateItem item = TemplateLoader.createItem("collage_6_7.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.bound.set(0.0f, 0.0f, 0.3333f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.0f, 0.3333f, 0.3333f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(0.0f, 0.6666f, 0.3333f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        cell.bound.set(0.3333f, 0.4f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(0.3333f, 0.0f, 0.6666f, 0.4f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.6666f, 0.0f, 1.0f, 0.4f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * A three-by-two grid: cells 0 to 2 fill the top half from left to right and cells 3 to 5 the
     * bottom half, with column edges at 0.3333 and 0.6666.
     */
    public static TemplateItem buildCollage6_8() {
        TemplateItem item = TemplateLoader.createItem("collage_6_8.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.bound.set(0.0f, 0.0f, 0.3333f, 1 / 2f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.3333f, 0.0f, 0.6666f, 1 / 2f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(0.6666f, 0.0f, 1.0f, 1 / 2f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        cell.bound.set(0.0f, 1 / 2f, 0.3333f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(0.3333f, 1 / 2f, 0.6666f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.6666f, 1 / 2f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * The top band (y 0 to 0.3333) holds cells 0 to 2 in equal thirds. Below it, cell 3 is a large
     * block covering the left two thirds down to the bottom, and the right third is split at y
     * 0.6666 into cells 4 and 5.
     */
    public static TemplateItem buildCollage6_9() {
        TemplateItem item = TemplateLoader.createItem("collage_6_9.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.bound.set(0.0f, 0.0f, 0.3333f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.3333f, 0.0f, 0.6666f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(0.6666f, 0.0f, 1.0f, 0.3333f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        cell.bound.set(0.0f, 0.3333f, 0.6666f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(0.6666f, 0.3333f, 1.0f, 0.6666f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.6666f, 0.6666f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * A left column of width 0.6666 is cut into four strips, each a quarter high, as cells 0 to 3;
     * the right column holds cell 4 in its top quarter and cell 5 in the remaining three quarters.
     * 2 / 4f and 3 / 4f are float divisions giving 0.5 and 0.75.
     */
    public static TemplateItem buildCollage6_10() {
        TemplateItem item = TemplateLoader.createItem("collage_6_10.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.bound.set(0.0f, 0.0f, 0.6666f, 1 / 4f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.0f, 1 / 4f, 0.6666f, 2 / 4f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(0.0f, 2 / 4f, 0.6666f, 3 / 4f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        cell.bound.set(0.0f, 3 / 4f, 0.6666f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(0.6666f, 0.0f, 1.0f, 1 / 4f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.6666f, 1 / 4f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * Four bands, each a quarter high: cell 0 spans the full width of the first, the middle two
     * bands are split at x 0.5 into cells 1, 2 and 3, 4, and cell 5 spans the full width of the
     * last.
     */
    public static TemplateItem buildCollage6_11() {
        TemplateItem item = TemplateLoader.createItem("collage_6_11.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.bound.set(0.0f, 0.0f, 1.0f, 1 / 4f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.0f, 1 / 4f, 1 / 2f, 2 / 4f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(1 / 2f, 1 / 4f, 1.0f, 2 / 4f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        cell.bound.set(0.0f, 2 / 4f, 1 / 2f, 3 / 4f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(1 / 2f, 2 / 4f, 1.0f, 3 / 4f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.0f, 3 / 4f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * Three bands: cell 0 is the full-width top fifth (y 0 to 0.2), cells 1 to 3 split the band
     * from 0.2 to 0.7 into thirds, and cells 4 and 5 halve the band from 0.7 to the bottom. 7 /
     * 10f is float division and gives 0.7.
     */
    public static TemplateItem buildCollage6_12() {
        TemplateItem item = TemplateLoader.createItem("collage_6_12.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.bound.set(0.0f, 0.0f, 1.0f, 1 / 5f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        CollageCell mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 1;
        cell.bound.set(0.0f, 1 / 5f, 0.3333f, 7 / 10f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 2;
        cell.bound.set(0.3333f, 1 / 5f, 0.6666f, 7 / 10f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 3;
        cell.bound.set(0.6666f, 1 / 5f, 1.0f, 7 / 10f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 4;
        cell.bound.set(0.0f, 7 / 10f, 0.5f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        mcell = TemplateCells.addLastAndNext(0.0f, 1.0f, cell.points, item, cell);

        cell = mcell;
        cell.index = 5;
        cell.bound.set(0.5f, 7 / 10f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addLast(0.0f, 1.0f, cell.points, item, cell);

        return item;
    }

    /**
     * Builds polygon cells instead of rectangles: every cell gets shapeMode 5 and a pointRatios
     * object, and its points are not limited to the unit-square corners. Cells 0 and 1 have three
     * points each, cells 2 to 5 four. Reading each point as a fraction of its cell's bound,
     * neighbouring cells share vertices. Example: cell 2's point (0.2308, 0) lands at x 0.35 +
     * 0.2308 × 0.65 ≈ 0.5, y 0, the same place as cell 0's (1, 0) at 0.5 × 1.
     */
    public static TemplateItem buildCollage6_13() {
        TemplateItem item = TemplateLoader.createItem("collage_6_13.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.shapeMode = 5;
        cell.bound.set(0.0f, 0.0f, 0.5f, 0.5f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        // The assignment inside the argument list runs before putRatio is entered. Java evaluates
        // arguments left to right, so cell.pointRatios is already set, and addPointAndStart has
        // already added its point, by the time cell.points.get(0) is read. Each point then
        // receives one pair of numbers, in index order.
        ConstraintConnector.putRatio(2.0f, 2.0f, cell.pointRatios = PointRatios.addPointAndStart(0.0f, 1.0f, cell.points), cell.points.get(0));
        ConstraintConnector.putRatio(2.0f, 1.0f, cell.pointRatios, cell.points.get(1));
        // putAndGetCells attaches the last pair to index 2, which follows the two addPoint calls
        // and so names the point addPointAndStart appended. It is given the item and returns the
        // object that addAndNext takes together with the finished cell; addAndNext then hands back
        // the cell the next block fills.
        CollageCell mcell = TemplateCells.addAndNext(PointRatios.putAndGetCells(1.0f, 2.0f, cell.pointRatios, cell.points.get(2), item), cell);
        cell = mcell;
        cell.index = 1;
        cell.shapeMode = 5;
        cell.bound.set(0.5f, 0.5f, 1.0f, 1.0f);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        // Cell 1 mirrors cell 0 in the opposite quarter: under the bound-relative reading its
        // three points are (1, 0.5), (1, 1) and (0.5, 1), while cell 0's are (0, 0), (0.5, 0) and
        // (0, 0.5).
        ConstraintConnector.putRatio(1.0f, 2.0f, cell.pointRatios = PointRatios.addPointAndStart(0.0f, 1.0f, cell.points), cell.points.get(0));
        ConstraintConnector.putRatio(2.0f, 2.0f, cell.pointRatios, cell.points.get(1));
        mcell = TemplateCells.addAndNext(PointRatios.putAndGetCells(2.0f, 1.0f, cell.pointRatios, cell.points.get(2), item), cell);
        cell = mcell;
        cell.index = 2;
        cell.shapeMode = 5;
        cell.bound.set(0.35f, 0.0f, 1.0f, 0.4f);
        TemplateCells.addPoint(0.2308f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(0.3846f, 1.0f, cell.points);
        // Cell 2 has three addPoint calls, so its outline has four points: pairs go to indices 0
        // to 2 here and to index 3 in putAndGetCells. Under the bound-relative reading its points
        // land at (0.5, 0), (1, 0), (0.6, 0.4) and (0.35, 0.15).
        ConstraintConnector.putRatio(1.0f, 2.0f, cell.pointRatios = PointRatios.addPointAndStart(0.0f, 0.375f, cell.points), cell.points.get(0));
        ConstraintConnector.putRatio(2.0f, 1.0f, cell.pointRatios, cell.points.get(1));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(2));
        mcell = TemplateCells.addAndNext(PointRatios.putAndGetCells(1.0f, 1.0f, cell.pointRatios, cell.points.get(3), item), cell);
        cell = mcell;
        cell.index = 3;
        cell.shapeMode = 5;
        cell.bound.set(0.0f, 0.15f, 0.6f, 1.0f);
        TemplateCells.addPoint(0.5833f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.2941f, cell.points);
        TemplateCells.addPoint(0.0f, 1.0f, cell.points);
        // Under that reading, cell 3 reuses two of cell 2's vertices: (0.5833, 0) in a bound
        // spanning x 0 to 0.6 and y 0.15 to 1 gives (0.35, 0.15), and (1, 0.2941) gives (0.6, 0.15
        // + 0.2941 × 0.85 ≈ 0.4). Its start point (0, 0.4118) gives (0, 0.5), the same spot as
        // cell 0's (0, 1) corner.
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios = PointRatios.addPointAndStart(0.0f, 0.4118f, cell.points), cell.points.get(0));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(1));
        ConstraintConnector.putRatio(1.0f, 2.0f, cell.pointRatios, cell.points.get(2));
        mcell = TemplateCells.addAndNext(PointRatios.putAndGetCells(2.0f, 1.0f, cell.pointRatios, cell.points.get(3), item), cell);
        cell = mcell;
        cell.index = 4;
        cell.shapeMode = 5;
        cell.bound.set(0.0f, 0.6f, 0.65f, 1.0f);
        TemplateCells.addPoint(0.6154f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.625f, cell.points);
        TemplateCells.addPoint(0.7692f, 1.0f, cell.points);
        // Cell 4's points land at (0.4, 0.6), (0.65, 0.85), (0.5, 1) and (0, 1); the first two are
        // shared with cell 5, and (0.5, 1) with cell 1.
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios = PointRatios.addPointAndStart(0.0f, 1.0f, cell.points), cell.points.get(0));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(1));
        ConstraintConnector.putRatio(1.0f, 2.0f, cell.pointRatios, cell.points.get(2));
        mcell = TemplateCells.addAndNext(PointRatios.putAndGetCells(2.0f, 1.0f, cell.pointRatios, cell.points.get(3), item), cell);
        cell = mcell;
        cell.index = 5;
        cell.shapeMode = 5;
        cell.bound.set(0.4f, 0.0f, 1.0f, 0.85f);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.5882f, cell.points);
        TemplateCells.addPoint(0.4166f, 1.0f, cell.points);
        // Cell 5 covers the right side: (1, 0), (1, 0.5882) giving (1, 0.5), (0.4166, 1) giving
        // (0.65, 0.85), and the start point (0, 0.7059) giving (0.4, 0.6). Its (1, 0.5) is also
        // cell 1's (1, 0) corner.
        ConstraintConnector.putRatio(1.0f, 2.0f, cell.pointRatios = PointRatios.addPointAndStart(0.0f, 0.7059f, cell.points), cell.points.get(0));
        ConstraintConnector.putRatio(2.0f, 1.0f, cell.pointRatios, cell.points.get(1));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(2));
        // The last cell skips addAndNext and is added directly to the object putAndGetCells
        // returns, so no next cell is taken.
        PointRatios.putAndGetCells(1.0f, 1.0f, cell.pointRatios, cell.points.get(3), item).add(cell);

        return item;
    }

    /**
     * Builds six polygon cells with shapeMode 5 and pointRatios, each outline having the addPoint
     * calls plus the start point, four or five points in all, with putAndGetCells taking the
     * highest index. Under the bound-relative reading, cell 5 sits in the middle at (0.4, 0.3),
     * (0.6, 0.3), (0.75, 0.6), (0.5, 0.8) and (0.25, 0.6). Each of those vertices is shared by two
     * of the surrounding cells.
     */
    public static TemplateItem buildCollage6_14() {
        TemplateItem item = TemplateLoader.createItem("collage_6_14.png");
        CollageCell cell = new CollageCell();
        cell.index = 0;
        cell.shapeMode = 5;
        cell.bound.set(0.0f, 0.0f, 0.4f, 0.6f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.5f, cell.points);
        TemplateCells.addPoint(0.625f, 1.0f, cell.points);
        // Cell 0 has four addPoint calls, so its start point is index 4: pairs go to get(0)
        // through get(3) here and to index 4 in putAndGetCells. Its points land at (0, 0), (0.4,
        // 0), (0.4, 0.3), (0.25, 0.6) and (0, 0.6).
        ConstraintConnector.putRatio(2.0f, 2.0f, cell.pointRatios = PointRatios.addPointAndStart(0.0f, 1.0f, cell.points), cell.points.get(0));
        ConstraintConnector.putRatio(2.0f, 1.0f, cell.pointRatios, cell.points.get(1));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(2));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(3));
        CollageCell mcell = TemplateCells.addAndNext(PointRatios.putAndGetCells(1.0f, 2.0f, cell.pointRatios, cell.points.get(4), item), cell);
        cell = mcell;
        cell.index = 1;
        cell.shapeMode = 5;
        cell.bound.set(0.4f, 0.0f, 1.0f, 0.3f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(0.3333f, 1.0f, cell.points);
        // Cell 1 has three addPoint calls, so only indices 0 to 2 get putRatio and index 3 goes to
        // putAndGetCells. It spans the top strip from x 0.4, with points (0.4, 0), (1, 0), (0.6,
        // 0.3) and (0.4, 0.3).
        ConstraintConnector.putRatio(1.0f, 2.0f, cell.pointRatios = PointRatios.addPointAndStart(0.0f, 1.0f, cell.points), cell.points.get(0));
        ConstraintConnector.putRatio(2.0f, 1.0f, cell.pointRatios, cell.points.get(1));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(2));
        mcell = TemplateCells.addAndNext(PointRatios.putAndGetCells(1.0f, 1.0f, cell.pointRatios, cell.points.get(3), item), cell);
        cell = mcell;
        cell.index = 2;
        cell.shapeMode = 5;
        cell.bound.set(0.6f, 0.0f, 1.0f, 0.6f);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addPoint(0.375f, 1.0f, cell.points);
        // Cell 2 lands at (1, 0), (1, 0.6), (0.75, 0.6) and (0.6, 0.3), meeting cell 1 along the
        // edge from (1, 0) to (0.6, 0.3).
        ConstraintConnector.putRatio(1.0f, 2.0f, cell.pointRatios = PointRatios.addPointAndStart(0.0f, 0.5f, cell.points), cell.points.get(0));
        ConstraintConnector.putRatio(2.0f, 1.0f, cell.pointRatios, cell.points.get(1));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(2));
        mcell = TemplateCells.addAndNext(PointRatios.putAndGetCells(1.0f, 1.0f, cell.pointRatios, cell.points.get(3), item), cell);
        cell = mcell;
        cell.index = 3;
        cell.shapeMode = 5;
        cell.bound.set(0.5f, 0.6f, 1.0f, 1.0f);
        TemplateCells.addPoint(0.5f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        TemplateCells.addPoint(0.0f, 1.0f, cell.points);
        // Cell 3 has four addPoint calls plus the start point: (0.75, 0.6), (1, 0.6), (1, 1),
        // (0.5, 1) and (0.5, 0.8).
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios = PointRatios.addPointAndStart(0.0f, 0.5f, cell.points), cell.points.get(0));
        ConstraintConnector.putRatio(1.0f, 2.0f, cell.pointRatios, cell.points.get(1));
        ConstraintConnector.putRatio(2.0f, 2.0f, cell.pointRatios, cell.points.get(2));
        ConstraintConnector.putRatio(2.0f, 1.0f, cell.pointRatios, cell.points.get(3));
        mcell = TemplateCells.addAndNext(PointRatios.putAndGetCells(1.0f, 1.0f, cell.pointRatios, cell.points.get(4), item), cell);
        cell = mcell;
        cell.index = 4;
        cell.shapeMode = 5;
        cell.bound.set(0.0f, 0.6f, 0.5f, 1.0f);
        TemplateCells.addPoint(0.0f, 0.0f, cell.points);
        TemplateCells.addPoint(0.5f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.5f, cell.points);
        TemplateCells.addPoint(1.0f, 1.0f, cell.points);
        // Cell 4 mirrors cell 3 on the left with (0, 0.6), (0.25, 0.6), (0.5, 0.8), (0.5, 1) and
        // (0, 1), sharing the edge from (0.5, 0.8) to (0.5, 1) with cell 3.
        ConstraintConnector.putRatio(2.0f, 1.0f, cell.pointRatios = PointRatios.addPointAndStart(0.0f, 1.0f, cell.points), cell.points.get(0));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(1));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(2));
        ConstraintConnector.putRatio(1.0f, 2.0f, cell.pointRatios, cell.points.get(3));
        mcell = TemplateCells.addAndNext(PointRatios.putAndGetCells(2.0f, 2.0f, cell.pointRatios, cell.points.get(4), item), cell);
        cell = mcell;
        cell.index = 5;
        cell.shapeMode = 5;
        cell.bound.set(0.25f, 0.3f, 0.75f, 0.8f);
        TemplateCells.addPoint(0.3f, 0.0f, cell.points);
        TemplateCells.addPoint(0.7f, 0.0f, cell.points);
        TemplateCells.addPoint(1.0f, 0.6f, cell.points);
        TemplateCells.addPoint(0.5f, 1.0f, cell.points);
        // Cell 5 is the central five-point cell and the only one in this template whose five pairs
        // are all (1, 1).
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios = PointRatios.addPointAndStart(0.0f, 0.6f, cell.points), cell.points.get(0));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(1));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(2));
        ConstraintConnector.putRatio(1.0f, 1.0f, cell.pointRatios, cell.points.get(3));
        // As in buildCollage6_13, the last cell goes straight into the object putAndGetCells
        // returns instead of through addAndNext.
        PointRatios.putAndGetCells(1.0f, 1.0f, cell.pointRatios, cell.points.get(4), item).add(cell);

        return item;
    }
}
