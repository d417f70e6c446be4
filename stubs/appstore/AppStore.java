package appstore;

/**
 * Stand-in for the app store's in-app update service: no update until a caller publishes a
 * version code; downloads at once when asked and installs on completion.
 */
public class AppStore {
    public static final int DOWNLOADED = 11;
    public static final int INSTALLED = 4;
    public static int versionCode;
    public static int installStatus;

    /** Publishes a version; its update is neither downloaded nor installed yet. */
    public static synchronized void publish(int newVersionCode) {
        versionCode = newVersionCode;
        installStatus = 0;
    }

    public static synchronized void download() {
        installStatus = DOWNLOADED;
    }

    public static synchronized void install() {
        installStatus = INSTALLED;
    }
}
