package install;

/** Told when an update has downloaded. */
public interface InstallListener {
    /**
     * UpdateManager calls this on the main thread once a flexible update starts.
     */
    void showUpdateSnackbar();
}
