package appstore;

/** Stand-in for the app store's update service. */
public class AppStore {
    public static final int DOWNLOADED = 11;
    public static final int INSTALLED = 4;
    public static int versionCode;
    public static int installStatus;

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
