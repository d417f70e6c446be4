/*
 * Scroll listener that, in mode 0, shows the active card once scrolling stops.
 */
package ui;

import androidx.recyclerview.widget.RecyclerView;

import apps.healthcare.vibesdaily.MainActivity;

/** Case 0: shows the card the slider stops on, unless it is shown. */
public class ScrollListener extends RecyclerView.OnScrollListener {
    private final int mode;
    private final MainActivity activity;

    public ScrollListener(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int active = activity.layoutManager.getActiveCardPosition();
        // State 0 is idle; negative positions are ignored, and the card already shown is not shown
        // again.
        if (mode == 0 && newState == 0 && active >= 0 && active != activity.currentPosition) {
            activity.showCardAt(active);
        }
    }
}
