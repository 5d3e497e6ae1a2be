// Stand-in for the consent library's PolicyHelper (policy), which no registry serves.
package policy;

public class PolicyHelper {
    /** Told the user's answer to the privacy dialog. */
    public interface Callback {
        void onAgree();

        void onDisagree();
    }
}
