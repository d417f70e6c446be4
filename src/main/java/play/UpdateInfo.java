package play;

/** What the app store says of an update: whether one is available, and its install status. */
public class UpdateInfo {
    public final boolean available;
    public final int installStatus;

    UpdateInfo(boolean available, int installStatus) {
        this.available = available;
        this.installStatus = installStatus;
    }
}
