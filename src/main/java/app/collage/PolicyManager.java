/*
 * Decides whether a feature gate is on from a stored preference, the app's target SDK and the
 * device API level. These values live in a volatile config that both methods recreate if it is
 * null. init loads the preference and target SDK, then makes sure a shared NetworkContext and a
 * default HTTP client factory exist. isEnabled only reads the config, so before init it uses
 * defaults and returns true exactly when the device runs API 28 (P) or later.
 */
package app.collage;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public final class PolicyManager {
    public volatile PolicyConfig config = new PolicyConfig();

    public static final class PolicyConfig {
        public boolean enabled = true;
        public boolean skipCheck = false;
        /**
         * Zero or less means unknown: init fills it from the application info, and isEnabled
         * treats it as P.
         */
        public int targetSdkVersion = 0;
    }

    public static final class InstanceHolder {
        public static PolicyManager instance = new PolicyManager();
    }

    public PolicyManager() {
        TagLogger.register((TextUtils.isDigitsOnly("HttpsDecisionUtil") ? "SPUtil" : "HttpsDecisionUtil").toString());
    }

    public final void init(Context context) {
        if (this.config == null) {
            this.config = new PolicyConfig();
        }
        this.config.enabled = PreferenceUtils.getBoolean(context, "a3", true);
        PolicyConfig policyConfig = this.config;
        if (context == null) {
            policyConfig.getClass();
        } else if (policyConfig.targetSdkVersion <= 0) {
            policyConfig.targetSdkVersion = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
        }
        // Double-checked creation of the shared NetworkContext; later calls reuse the first
        // instance and the context it was built with.
        if (NetworkContext.instance == null) {
            synchronized (NetworkContext.class) {
                if (NetworkContext.instance == null) {
                    NetworkContext.instance = new NetworkContext(context);
                }
            }
        }
        synchronized (NetworkContext.instance) {
            try {
                // Checked again inside the lock so the factory is only installed when none exists;
                // any failure leaves the registry as it was.
                if (HttpClientRegistry.factory == null) {
                    String defaultTag = ClientConfig.defaultTag;
                    DefaultClientFactory clientFactory = new DefaultClientFactory();
                    if (HttpClientRegistry.factory == null) {
                        HttpClientRegistry.factory = clientFactory;
                    }
                }
            } catch (Throwable e) {
                // Failure to install the client factory is ignored.
            }
        }
    }

    public final boolean isEnabled() {
        boolean enabled = true;
        if (this.config == null) {
            this.config = new PolicyConfig();
        }
        PolicyConfig policyConfig = this.config;
        if (policyConfig.skipCheck) {
            return true;
        }
        boolean targetAllows;
        boolean apiAtLeastP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        if (!policyConfig.enabled) {
            targetAllows = true;
        } else if ((policyConfig.targetSdkVersion <= 0 ? Build.VERSION_CODES.P : policyConfig.targetSdkVersion) < Build.VERSION_CODES.P) {
            targetAllows = false;
        } else {
            targetAllows = true;
        }
        if (!(apiAtLeastP && targetAllows)) {
            enabled = false;
        }
        return enabled;
    }
}
