/*
 * Server-side base for the asset-pack service; asInterface turns a raw binder into a usable
 * service.
 */
package app.playcore.protocol;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AssetModuleServiceStub extends StubBase implements AssetModuleService {
    public static AssetModuleService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder owned by this process returns its own object, so calls skip parceling; any
        // other binder is wrapped in a proxy.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        if (localInterface instanceof AssetModuleService) {
            return (AssetModuleService) localInterface;
        }
        return new AssetModuleServiceProxy(binder);
    }

    protected AssetModuleServiceStub() {
        super(null);
    }
}
