/*
 * Bar whose view is a FrameLayout wrapping the given content, shown by adding it to the parent and
 * dismissed by removing it and telling SnackbarManager. It acts as its own BarCallback, which lets
 * ActionClickListener check it against the queue.
 */
package snack;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.SnackbarManager;
import com.google.android.material.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

/** A bar at the bottom of its parent, queued by SnackbarManager. */
public class AppSnackbar implements BarCallback {
    public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final FrameLayout view;
    public int duration;
    public boolean hasAction;
    public final AccessibilityManager accessibilityManager;
    /**
     * Points at this object; ActionClickListener compares it with the queue's current record.
     */
    public final BarCallback managerCallback = this;
    private final ViewGroup parent;

    public AppSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content,
            SnackbarContentLayout contentCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF323232);
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public void show() {
        // Full width (-1) and wrap-content height (-2), pinned to the bottom of the parent.
        parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    @Override
    public void dismiss(int event) {
        parent.removeView(view);
        // The queue learns of the dismissal only after the view has left the parent.
        SnackbarManager.getInstance().onDismissed(this);
    }
}
