/*
 * Receiving side of the split-install callback binder. StubBase checks the interface token, then
 * dispatchTransaction reads each call's arguments from the parcel by transaction code. Codes 2 and
 * 4 go to the abstract onStartInstall and onCancelInstall. Every other known code assumes this
 * object is a SplitInstallCallbackImpl, calls release on its client's service manager and logs,
 * and code 6 also fails the pending task. Unknown codes return false.
 */
package app.playcore.protocol;

import android.os.Bundle;
import android.os.Parcel;

import splitinstall.SplitInstallCallbackImpl;
import splitinstall.SplitInstallClient;
import com.google.android.play.core.splitinstall.SplitInstallException;

public abstract class SplitInstallCallbackStub extends StubBase implements SplitInstallCallback {
    public SplitInstallCallbackStub() {
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(Parcel data, int code) {
        // Each case reads fields in the order the sender wrote them: an int before the Bundle
        // where one is present, otherwise just the Bundle or list.
        switch (code) {
            case 2:
                onStartInstall(data.readInt(), ParcelUtils.readTypedObject(data, Bundle.CREATOR));
                return true;
            case 3:
                // For codes 3 and 5 to 13, the cast to SplitInstallCallbackImpl means only that
                // subclass can handle them; any other subclass throws ClassCastException. The
                // session id is read only for logging.
                int sessionId = data.readInt();
                Bundle extras = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ((SplitInstallCallbackImpl) this).client.serviceManager.release();
                SplitInstallClient.LOGGER.log(4, "onCompleteInstall(%d)", new Object[]{Integer.valueOf(sessionId)});
                return true;
            case 4:
                onCancelInstall(data.readInt(), ParcelUtils.readTypedObject(data, Bundle.CREATOR));
                return true;
            case 5:
                int sessionId2 = data.readInt();
                Bundle extras2 = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ((SplitInstallCallbackImpl) this).client.serviceManager.release();
                SplitInstallClient.LOGGER.log(4, "onGetSession(%d)", new Object[]{Integer.valueOf(sessionId2)});
                return true;
            case 6:
                Bundle extras3 = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                SplitInstallCallbackImpl callback = (SplitInstallCallbackImpl) this;
                callback.client.serviceManager.release();
                // getInt returns 0 when error_code is missing, so the task then fails with error
                // code 0; a null Bundle here would throw NullPointerException.
                int errorCode = extras3.getInt("error_code");
                SplitInstallClient.LOGGER.log(6, "onError(%d)", new Object[]{Integer.valueOf(errorCode)});
                // This is the library's SplitInstallException imported above, not the IOException
                // subclass in this package.
                callback.task.setException(new SplitInstallException(errorCode));
                return true;
            case 7:
                // The list of session-state Bundles is built and discarded; only the release and
                // log follow.
                data.createTypedArrayList(Bundle.CREATOR);
                ((SplitInstallCallbackImpl) this).client.serviceManager.release();
                SplitInstallClient.LOGGER.log(4, "onGetSessionStates", new Object[0]);
                return true;
            case 8:
                Bundle extras4 = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ((SplitInstallCallbackImpl) this).client.serviceManager.release();
                SplitInstallClient.LOGGER.log(4, "onDeferredUninstall", new Object[0]);
                return true;
            case 9:
                Bundle extras5 = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ((SplitInstallCallbackImpl) this).client.serviceManager.release();
                SplitInstallClient.LOGGER.log(4, "onDeferredInstall", new Object[0]);
                return true;
            case 10:
                Bundle extras6 = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ((SplitInstallCallbackImpl) this).client.serviceManager.release();
                SplitInstallClient.LOGGER.log(4, "onGetSplitsForAppUpdate", new Object[0]);
                return true;
            case 11:
                Bundle extras7 = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ((SplitInstallCallbackImpl) this).client.serviceManager.release();
                SplitInstallClient.LOGGER.log(4, "onCompleteInstallForAppUpdate", new Object[0]);
                return true;
            case 12:
                Bundle extras8 = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ((SplitInstallCallbackImpl) this).client.serviceManager.release();
                SplitInstallClient.LOGGER.log(4, "onDeferredLanguageInstall", new Object[0]);
                return true;
            case 13:
                Bundle extras9 = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                ((SplitInstallCallbackImpl) this).client.serviceManager.release();
                SplitInstallClient.LOGGER.log(4, "onDeferredLanguageUninstall", new Object[0]);
                return true;
            // Returning false reports the code as unhandled back through onTransact.
            default:
                return false;
        }
    }
}
