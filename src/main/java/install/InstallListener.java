package install;

/** Told when a downloaded update is ready to install. */
public interface InstallListener {
    void showUpdateSnackbar();
}
