// Stand-in for the analytics SDK's UMPostUtils (com.dotools.umlibrary), which no registry serves.
// Events are only written to the log; nothing is sent anywhere, so calls before consent are harmless.
package com.dotools.umlibrary

import android.app.Activity
import android.content.Context
import android.os.Process
import android.util.Log

object UMPostUtils {
    private const val TAG = "UMPostUtils"

    fun onEvent(context: Context, event: String) {
        Log.i(TAG, "event $event")
    }

    fun onEventMap(context: Context, event: String, map: HashMap<String, String>) {
        Log.i(TAG, "event $event $map")
    }

    fun submitPolicyGrant(context: Context, granted: Boolean) {
        Log.i(TAG, "policy granted: $granted")
    }

    /** Ends the app's process; under Robolectric the shadow records the kill and the JVM goes on. */
    fun onKillProcess(context: Context) {
        Log.i(TAG, "kill process")
        Process.killProcess(Process.myPid())
    }

    fun onActivityResume(activity: Activity) {
        Log.i(TAG, "resume ${activity.javaClass.simpleName}")
    }

    fun onActivityPause(activity: Activity) {
        Log.i(TAG, "pause ${activity.javaClass.simpleName}")
    }

    fun onFragmentResume(context: Context, name: String) {
        Log.i(TAG, "fragment resume $name")
    }

    fun onFragmentPause(context: Context, name: String) {
        Log.i(TAG, "fragment pause $name")
    }
}
