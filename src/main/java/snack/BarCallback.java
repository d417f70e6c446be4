package snack;

/** How the snackbar queue shows and dismisses one bar. */
public interface BarCallback {
    void show();

    void dismiss(int event);
}
