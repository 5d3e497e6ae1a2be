// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
package api.txSplash;

public abstract class Splash_API_KS {
    /** No Kuaishou splash SDK is present here. */
    public static Splash_API_KS getInstance() {
        return null;
    }
}
