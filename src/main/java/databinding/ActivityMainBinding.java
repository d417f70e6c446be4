package databinding;

import android.view.View;

/** The views of activity_main that the screen uses. */
public class ActivityMainBinding {
    public final View root, container, authorSwitcher, actionButton, dayLabel, dayLabelAlt, iconView, quoteSwitcher,
            recyclerView;

    public ActivityMainBinding(View root, View mainLayout, View container, View authorSwitcher, View frame,
            View actionButton, View dayLabel, View dayLabelAlt, View sliderFrame, View iconView,
            View quoteSwitcher, View recyclerView) {
        this.root = root;
        this.container = container;
        this.authorSwitcher = authorSwitcher;
        this.actionButton = actionButton;
        this.dayLabel = dayLabel;
        this.dayLabelAlt = dayLabelAlt;
        this.iconView = iconView;
        this.quoteSwitcher = quoteSwitcher;
        this.recyclerView = recyclerView;
    }
}
