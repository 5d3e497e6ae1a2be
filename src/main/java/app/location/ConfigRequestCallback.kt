/*
 * Handles the answer to a config request. It reads a JSON array of product entries and finds the
 * first one whose pkgName matches the app's package. It joins that entry's locationIds "id" values
 * with commas and saves them under prefsName/prefsKey, where getRandomLocationId later splits
 * them. Network and parse failures go to manager.callback.onError.
 */
package app.location

import android.content.Context
import android.util.Log
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.json.JSONArray

internal class ConfigRequestCallback(val manager:LocationHelper) : StringCallback() {
    override fun onError(response: Response<String>?) {
        super.onError(response)
        Log.e("getGDApiKey", "Error")
        val callback = manager.callback
        if(callback!=null){
            callback.onError("Net Error")
        }
    }
    override fun onSuccess(response: Response<String>?) {
        try {
            val jsonString = response?.body()
            // A null body ends the call with no callback, and so does an array with no matching
            // package.
            if (jsonString != null) {
                val json = JSONArray(jsonString)
                for (index in 0 until json.length()) {
                    val product = json.getJSONObject(index)
                    // context!! throws if LocationHelper.init was never called; the catch below
                    // turns that into onError.
                    if (product.getString("pkgName") == manager.context!!.packageName) {
                        val gdApiIds = json.getJSONObject(index).getJSONArray("locationIds")
                        val idsBuilder = StringBuilder("")
                        for (idIndex in 0 until gdApiIds.length()) {
                            // The first id gets no leading comma, so ids "a" and "b" give "a,b";
                            // an empty locationIds array stores "", which getRandomLocationId
                            // reads as no id.
                            if (idsBuilder.isEmpty()) {
                                idsBuilder.append(gdApiIds.getJSONObject(idIndex).getString("id"))
                            } else {
                                idsBuilder.append(",").append(gdApiIds.getJSONObject(idIndex).getString("id"))
                            }
                        }
                        manager.context!!.getSharedPreferences(
                            manager.prefsName,
                            Context.MODE_PRIVATE
                        )
                            .edit()
                            .putString(manager.prefsKey, idsBuilder.toString())
                            .apply()
                        val callback = manager.callback
                        if(callback!=null){
                            callback.onSuccess()
                        }
                        // Only the first matching entry is saved and reported.
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val callback = manager.callback
            if(callback!=null){
                callback.onError("json analysis setid Error")
            }
        }
    }
}
