package play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;

import appstore.AppStore;
import install.InstallListener;
import tasks.PendingTask;

/** In-app updates through the app store. */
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
            boolean available = AppStore.installStatus == 0 && AppStore.versionCode > installed;
            return Factories.forResult(available ? 2 : AppStore.installStatus);
        } catch (Exception e) {
            PendingTask failed = new PendingTask();
            failed.setException(e);
            return failed;
        }
    }

    public final synchronized void startFlexibleUpdate() {
        AppStore.download();
        ArrayList<InstallListener> listeners = new ArrayList<>(registry);
        new Handler(Looper.getMainLooper()).post(() -> listeners.forEach(InstallListener::showUpdateSnackbar));
    }

    public final void completeUpdate() {
        AppStore.install();
    }
}
