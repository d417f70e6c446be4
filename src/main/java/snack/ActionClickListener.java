package snack;

import android.view.View;

import com.google.android.gms.internal.ads.Vc;

/** Runs a bar's action, then dismisses it. */
public record ActionClickListener(AppSnackbar bar, View.OnClickListener listener) implements View.OnClickListener {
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
