package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apps.healthcare.vibesdaily.MainActivity;

/** Case 0: scrolls to a tapped card that is not the active one. */
public record CardClickListener(int mode, MainActivity activity) implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        RecyclerView slider = (RecyclerView) activity.binding.recyclerView;
        int position = slider.getChildAdapterPosition(view);
        // Tapping the active card does nothing.
        if (mode == 0 && position != activity.layoutManager.getActiveCardPosition()) {
            slider.smoothScrollToPosition(position);
        }
    }
}
