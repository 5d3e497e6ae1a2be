/*
 * Turns a splash request's result into either the handled response or the controller's fallback,
 * and reports failures as flash_pullfailed events. onSuccess parses the JSON into a BeanResponse,
 * stores it on the controller and branches on its status code. Code 200 caches the raw JSON and
 * passes the response to handleResponse. Code 4022044 falls back unless isAdSwitchOff() is true,
 * and any other code falls back. Both callbacks only write a log line when the controller's view
 * is null.
 */
package splash

import android.util.Log
import cache.SplashCache
import com.dotools.umlibrary.UMPostUtils
import com.google.gson.Gson
import com.vallelia.news.splashlibrary.bean.BeanResponse
import config.SplashConfig
import loader.LoadCallback

class SplashCallback(
    val splashController: SplashFallback
) :
    LoadCallback {

    /**
     * Sends the error message as a flash_pullfailed event, logs it and shows the fallback. With no
     * view, only a log line is written, since the event needs the view's context.
     */
    override fun onFail(errMsg: String) {
        if (splashController.view != null) {
            val map = HashMap<String, String>()
            map.put("error", errMsg)
            UMPostUtils.onEventMap(splashController.view!!.context, "flash_pullfailed", map)
            Log.e("DOSPLASH", errMsg)
            splashController.loadFallback()
        } else {
            Log.e("DOSPLASH", "onFail View  Is NULL")
        }
    }



    override fun onSuccess(json: String) {
                if (splashController.view != null) {
                    // An empty JSON string counts as a failed pull and is not parsed.
                    if (json != "") {
                        try {
                            UMPostUtils.onEvent(splashController.view!!.context, "flash_pullsucceed")
                            val gson = Gson()
                            // The response is kept on the controller because the branches below
                            // read its code and message from there, and the 4022044 branch clears
                            // it.
                            splashController.response = gson.fromJson(json, BeanResponse::class.java)

                            // Read before branching so that code 4022044 can choose between the
                            // fallback and reporting the switch as an error.
                            val adError = splashController.isAdSwitchOff()

                            when (splashController.response!!.getStatusCode()) {
                                200 -> {
                                    val config: SplashConfig = splashController.config!!

                                    val context = splashController.view!!.context
                                    // Caching is best-effort: a failure is only printed, and the
                                    // response is still handled.
                                    try {
                                        // The cache is made on the first successful pull and kept
                                        // on the config for reuse.
                                        if (config.cache == null) {
                                            config.cache = SplashCache.getInstance(context)
                                        }
                                        config.cache!!.save(json)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    val response = splashController.response!!
                                    try {
                                        splashController.handleResponse(response, false)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        // A failure while handling a 200 response goes to the view
                                        // as an error, not to the fallback.
                                        splashController.view!!.onError(e.message!!)
                                    }

                                }
                                4022044 -> {
                                    if (!adError) {
                                        splashController.response = null
                                        splashController.loadFallback()
                                    }
                                    else{
                                        splashController.view!!.onError("AD SWITCH OFF")
                                    }
                                }
                                else -> {
                                    val map = HashMap<String, String>()
                                    // For status 500 with message busy, this records "Response:
                                    // code:500 msg:busy".
                                    map.put("error", "Response: code:" + splashController.response!!.getStatusCode() + " msg:" + splashController.response!!.getErrorMsg())
                                    UMPostUtils.onEventMap(splashController.view!!.context, "flash_pullfailed", map)
                                    splashController.loadFallback()
                                }
                            }
                        } catch (e: Exception) {
                            // Parse errors, and anything the inner blocks do not catch, end here
                            // and fall back.
                            val map = HashMap<String, String>()
                            map.put("error", e.message.toString())
                            UMPostUtils.onEventMap(splashController.view!!.context, "flash_pullfailed", map)
                            Log.e("DOSPLASH", "JSONException:" + e.message)
                            splashController.loadFallback()
                        }
                    } else {
                        val map = HashMap<String, String>()
                        map.put("error", " ResponseJson is NULL")
                        UMPostUtils.onEventMap(splashController.view!!.context, "flash_pullfailed", map)
                        Log.e("DOSPLASH", "ResponseJson is NULL")
                        splashController.loadFallback()
                    }
                } else {
                    Log.e("DOSPLASH", "onSuccess View  Is NULL")
                }
    }

}
