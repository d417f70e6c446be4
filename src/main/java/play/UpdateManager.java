package play;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;

import appstore.AppStore;
import install.InstallListener;
import tasks.PendingTask;

/** Asks the app store for updates, runs a flexible update and tells its listeners. */
public class UpdateManager {
    public final HashSet<InstallListener> registry = new HashSet<>();
    private final Context context;

    UpdateManager(Context context) {
        this.context = context;
    }

    public final synchronized void registerListener(InstallListener listener) {
        registry.add(listener);
    }

    public final PendingTask getUpdateInfo() {
        try {
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return Factories.forResult(new UpdateInfo(AppStore.versionCode > installed && AppStore.installStatus == 0,
                    AppStore.installStatus));
        } catch (PackageManager.NameNotFoundException e) {
            PendingTask failed = new PendingTask();
            failed.setException(e);
            return failed;
        }
    }

    /** Downloads the update, then tells each listener on the main thread. */
    public final void startFlexibleUpdate() {
        AppStore.download();
        ArrayList<InstallListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(registry);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (InstallListener listener : listeners) {
                listener.showUpdateSnackbar();
            }
        });
    }

    public final void completeUpdate() {
        AppStore.install();
    }
}
