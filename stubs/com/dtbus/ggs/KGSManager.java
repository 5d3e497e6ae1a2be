// Stand-in for the remote-switch SDK's KGSManager (com.dtbus.ggs), which no registry serves.
// Every switch is off unless this machine turns it on: the system property "kgs.<NAME>=true", or
// the boolean <NAME> in the shared preferences file "kgs_switches".
package com.dtbus.ggs;

import android.content.Context;

public class KGSManager {
    public static final String FULLSCREEN_VIDEO = "FULLSCREEN_VIDEO";
    public static final String GJX = "GJX";

    public static boolean getKGStatus(String name, Context context) {
        return Boolean.getBoolean("kgs." + name)
                || context.getSharedPreferences("kgs_switches", Context.MODE_PRIVATE).getBoolean(name, false);
    }

    public interface Listener {
        void onFailure();

        void onResult();

        void onSucess();
    }
}
