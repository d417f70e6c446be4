package snack;

/** Shows and dismisses a bar. */
public interface BarCallback {
    void show();

    /**
     * The event code says why the bar was dismissed.
     */
    void dismiss(int event);
}
