/*
 * Checks the app store for a newer version, downloads it, tells registered listeners on the main
 * thread and installs on request. Listeners live in a set, so registering one twice keeps a single
 * entry.
 */
package play;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;

import appstore.AppStore;
import executors.DirectExecutor;
import install.InstallListener;
import tasks.MainExecutors;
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

    /** The store's install status, or 2 when an update can start. */
    public final PendingTask getUpdateInfo() {
        // Example: status 0, store version 12 and installed version 10 give 2; otherwise the
        // status itself. A failed package lookup becomes the task's exception.
        return Factories.call(DirectExecutor.INSTANCE, () -> AppStore.installStatus == 0 && AppStore.versionCode
                > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode ? 2 : AppStore.installStatus);
    }

    public final synchronized void startFlexibleUpdate() {
        AppStore.download();
        // Copied under the lock, so the main-thread loop does not see later registrations.
        ArrayList<InstallListener> listeners = new ArrayList<>(registry);
        MainExecutors.MAIN_THREAD.execute(() -> listeners.forEach(InstallListener::showUpdateSnackbar));
    }

    public final void completeUpdate() {
        AppStore.install();
    }
}
