package snack;

import android.view.View;

import com.google.android.gms.internal.ads.Vc;

/** Runs a bar's action, then dismisses it. */
public class ActionClickListener implements View.OnClickListener {
    private final AppSnackbar bar;
    private final View.OnClickListener listener;

    public ActionClickListener(AppSnackbar bar, View.OnClickListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        Vc queue = Vc.c();
        synchronized (queue.u) {
            if (queue.d(bar.managerCallback)) {
                queue.b(queue.w, 1);
            }
        }
    }
}
