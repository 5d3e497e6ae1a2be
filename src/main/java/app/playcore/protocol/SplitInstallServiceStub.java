/*
 * Server-side base for the split-install service, with DEFAULT_FLAGS fixed at 0.
 */
package app.playcore.protocol;

public abstract class SplitInstallServiceStub extends StubBase implements SplitInstallService {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected SplitInstallServiceStub() {
        super(null);
    }
}
