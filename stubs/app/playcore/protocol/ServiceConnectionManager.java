package app.playcore.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Core's connection to a Play Store service (the service itself can't be had).
 * BindServiceTask binds with {@link #serviceIntent} and queues tasks until
 * ManagerServiceConnection gets the binder; {@link #release()} unbinds once a call is answered.
 */
public final class ServiceConnectionManager {
    public final Context context;
    public final PlayCoreLogger logger;
    public final Intent serviceIntent;
    public final BinderConverter converter;
    public final List<CallbackTask> pendingTasks = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public IInterface service;
    public boolean binding;
    public ManagerServiceConnection connection;

    public ServiceConnectionManager(Context context, PlayCoreLogger logger, Intent serviceIntent, BinderConverter converter) {
        this.context = context;
        this.logger = logger;
        this.serviceIntent = serviceIntent;
        this.converter = converter;
    }

    public void release() {
        handler.post(new UnbindServiceTask(this));
    }

    /** Turns the bound service's binder into its interface, e.g. AssetModuleServiceStub::asInterface. */
    public interface BinderConverter {
        IInterface asInterface(IBinder binder);
    }
}
