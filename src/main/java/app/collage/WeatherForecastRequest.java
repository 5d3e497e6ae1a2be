/*
 * Builds the query string for a weather forecast search and turns the JSON reply into a
 * LocalWeatherForecast. buildRequestUrl supplies the city, the all-extensions flag and the key
 * read from the context. parseResult reads only the first entry of the forecasts array and maps
 * each of its casts into a LocalDayWeatherForecast. A malformed reply surfaces as an AMapException
 * thrown without a throws clause.
 */
package app.collage;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.WeatherSearchQuery;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherForecastRequest extends BaseSearchRequest {
    public WeatherForecastRequest(Context context, WeatherSearchQuery weatherSearchQuery) {
        super(context, weatherSearchQuery);
    }

    @Override
    public final Object parseResult(String json) {
        // Stays null when the reply has no forecasts key; an empty forecasts array yields a
        // forecast with no fields set.
        LocalWeatherForecast forecast = null;
        try {
            JSONObject jSONObject = new JSONObject(json);
            if (jSONObject.has("forecasts")) {
                forecast = new LocalWeatherForecast();
                JSONArray jSONArray = jSONObject.getJSONArray("forecasts");
                if (jSONArray != null && jSONArray.length() > 0) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(0);
                    if (optJSONObject != null) {
                        // Missing string fields become empty strings rather than null.
                        forecast.setCity(optJSONObject.optString("city", ""));
                        forecast.setAdCode(optJSONObject.optString("adcode", ""));
                        forecast.setProvince(optJSONObject.optString("province", ""));
                        forecast.setReportTime(optJSONObject.optString("reporttime", ""));
                        // Without a casts key the daily list is never set on the forecast.
                        if (optJSONObject.has("casts")) {
                            ArrayList<LocalDayWeatherForecast> arrayList = new ArrayList<>();
                            JSONArray optJSONArray = optJSONObject.optJSONArray("casts");
                            if (optJSONArray != null && optJSONArray.length() > 0) {
                                for (int i = 0; i < optJSONArray.length(); i++) {
                                    LocalDayWeatherForecast localDayWeatherForecast = new LocalDayWeatherForecast();
                                    // Reuses the outer variable; the city fields were already
                                    // copied, so overwriting it changes nothing. Null entries are
                                    // skipped, so the list can be shorter than the array.
                                    optJSONObject = optJSONArray.optJSONObject(i);
                                    if (optJSONObject != null) {
                                        localDayWeatherForecast.setDate(optJSONObject.optString("date", ""));
                                        localDayWeatherForecast.setWeek(optJSONObject.optString("week", ""));
                                        localDayWeatherForecast.setDayWeather(optJSONObject.optString("dayweather", ""));
                                        localDayWeatherForecast.setNightWeather(optJSONObject.optString("nightweather", ""));
                                        localDayWeatherForecast.setDayTemp(optJSONObject.optString("daytemp", ""));
                                        localDayWeatherForecast.setNightTemp(optJSONObject.optString("nighttemp", ""));
                                        localDayWeatherForecast.setDayWindDirection(optJSONObject.optString("daywind", ""));
                                        localDayWeatherForecast.setNightWindDirection(optJSONObject.optString("nightwind", ""));
                                        localDayWeatherForecast.setDayWindPower(optJSONObject.optString("daypower", ""));
                                        localDayWeatherForecast.setNightWindPower(optJSONObject.optString("nightpower", ""));
                                        arrayList.add(localDayWeatherForecast);
                                    }
                                }
                                forecast.setWeatherForecast(arrayList);
                            } else {
                                // An empty or non-array casts value still sets an empty list,
                                // unlike a missing key.
                                forecast.setWeatherForecast(arrayList);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Utils.logError("JSONHelper", "WeatherForecastResult", e);
            // rethrowUnchecked never returns; the throw keyword lets the compiler see that this
            // branch ends.
            throw rethrowUnchecked(new AMapException("协议解析错误 - ProtocolException"));
        }
        return forecast;
    }

    @Override
    public final String buildRequestUrl() {
        StringBuffer b = new StringBuffer("output=json");
        String city = ((WeatherSearchQuery) query).getCity();
        // A null or empty city leaves out the city parameter entirely.
        if (!TextUtils.isEmpty(city)) {
            city = UrlUtils.encode(city);
            b.append("&city=");
            b.append(city);
        }
        b.append("&extensions=all");
        // Example: city "Hangzhou" gives output=json&city=Hangzhou&extensions=all&key= followed by
        // the key, with the city passed through UrlUtils.encode first.
        b.append("&key=" + KeyUtils.getKey(context));
        return b.toString();
    }

    // Throws the parse exception without declaring it on the overriding method.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the checked exception passes
        // through unchanged; the RuntimeException return type exists only so the call site can use
        // throw.
        throw (T) thrown;
    }
}
