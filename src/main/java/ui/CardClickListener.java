package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apps.healthcare.vibesdaily.MainActivity;

/** Case 0: scrolls to a tapped card. */
public class CardClickListener implements View.OnClickListener {
    private final int mode;
    private final MainActivity activity;

    public CardClickListener(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                RecyclerView slider = (RecyclerView) activity.binding.recyclerView;
                int position = slider.getChildAdapterPosition(view);
                if (position != activity.layoutManager.getActiveCardPosition()) {
                    slider.smoothScrollToPosition(position);
                }
                break;
        }
    }
}
