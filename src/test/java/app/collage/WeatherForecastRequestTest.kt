/*
 * Tests WeatherForecastRequest against hand-written replies. parseResult reads only the first
 * forecasts entry and skips cast entries that are not objects. It gives null without forecasts and
 * throws the protocol error on broken JSON. buildRequestUrl adds the city only when one is given.
 */
package app.collage

import com.amap.api.services.core.AMapException
import com.amap.api.services.weather.LocalWeatherForecast
import com.amap.api.services.weather.WeatherSearchQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WeatherForecastRequestTest {
    /**
     * Every request is a forecast-type query; only the city varies.
     */
    private fun request(city: String) =
        WeatherForecastRequest(RuntimeEnvironment.getApplication(), WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_FORECAST))

    @Test
    fun replyIsParsedIntoTheForecastOfTheFirstCitySkippingEntriesThatAreNotObjects() {
        val reply = """{"status":"1","forecasts":[{"city":"北京市","adcode":"110000","province":"北京",
            "reporttime":"2024-05-01 10:00:00","casts":[{"date":"2024-05-01","week":"3","dayweather":"晴",
            "nightweather":"多云","daytemp":"25","nighttemp":"12","daywind":"南","nightwind":"北",
            "daypower":"≤3","nightpower":"4"},"x",{"date":"2024-05-02"}]},{"city":"other"}]}"""
        // The cast fails the test if parseResult returns anything other than a
        // LocalWeatherForecast.
        val forecast = request("北京").parseResult(reply) as LocalWeatherForecast
        assertEquals("北京市", forecast.city)
        assertEquals("110000", forecast.adCode)
        assertEquals("北京", forecast.province)
        assertEquals("2024-05-01 10:00:00", forecast.reportTime)
        // casts has three entries; the string "x" is skipped, which leaves 2.
        assertEquals(2, forecast.weatherForecast.size)
        val day = forecast.weatherForecast[0]
        assertEquals(listOf("2024-05-01", "3", "晴", "多云", "25", "12", "南", "北", "≤3", "4"),
            listOf(day.date, day.week, day.dayWeather, day.nightWeather, day.dayTemp, day.nightTemp,
                day.dayWindDirection, day.nightWindDirection, day.dayWindPower, day.nightWindPower))
        assertEquals("2024-05-02", forecast.weatherForecast[1].date)
        // The second cast has only a date, so its missing week comes back as an empty string, not
        // null.
        assertEquals("", forecast.weatherForecast[1].week)
    }

    @Test
    fun replyWithoutForecastsOrCastsLeavesThoseOut() {
        // A reply with no forecasts array yields null rather than an empty forecast.
        assertNull(request("北京").parseResult("""{"status":"0"}"""))
        val withoutCasts = request("北京").parseResult("""{"forecasts":[{"city":"a"}]}""") as LocalWeatherForecast
        assertEquals("a", withoutCasts.city)
        // A forecasts entry without casts still gives its city, with an empty cast list.
        assertEquals(0, withoutCasts.weatherForecast.size)
    }

    @Test
    fun malformedReplyThrowsTheProtocolError() {
        // "{forecasts" is not valid JSON, so parsing fails with the protocol error as the message.
        val error = assertThrows(AMapException::class.java) { request("北京").parseResult("{forecasts") }
        assertEquals(AMapException.AMAP_CLIENT_ERROR_PROTOCOL, error.errorMessage)
    }

    @Test
    fun urlCarriesTheEncodedCityOnlyWhenOneIsGiven() {
        // The city is form-encoded: the space becomes + and each character becomes its UTF-8
        // percent escapes.
        assertEquals("output=json&city=%E5%8C%97+%E4%BA%AC&extensions=all&key=", request("北 京").buildRequestUrl())
        // An empty city drops the city parameter entirely.
        assertEquals("output=json&extensions=all&key=", request("").buildRequestUrl())
    }
}
