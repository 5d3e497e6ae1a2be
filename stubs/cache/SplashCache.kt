// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
// Keeps the last splash response in the app's preferences.
package cache

import android.content.Context

class SplashCache private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("splash_cache", Context.MODE_PRIVATE)

    fun save(json: String) {
        prefs.edit().putString("response", json).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = SplashCache(context)
    }
}
