package ui;

import androidx.recyclerview.widget.RecyclerView;

import apps.healthcare.vibesdaily.MainActivity;

/** Case 0: shows the card the slider stops on. */
public class ScrollListener extends RecyclerView.OnScrollListener {
    private final int mode;
    private final MainActivity activity;

    public ScrollListener(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (mode) {
            case 0:
                int active = activity.layoutManager.getActiveCardPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && active >= 0 && active != activity.currentPosition) {
                    activity.showCardAt(active);
                }
                break;
        }
    }
}
