package databinding;

import android.view.View;

/** The views of activity_main. */
public class ActivityMainBinding {
    public final View root, mainLayout, container, authorSwitcher, frame, actionButton, dayLabel, dayLabelAlt,
            sliderFrame, iconView, quoteSwitcher, recyclerView;

    public ActivityMainBinding(View root, View mainLayout, View container, View authorSwitcher, View frame,
            View actionButton, View dayLabel, View dayLabelAlt, View sliderFrame, View iconView,
            View quoteSwitcher, View recyclerView) {
        this.root = root;
        this.mainLayout = mainLayout;
        this.container = container;
        this.authorSwitcher = authorSwitcher;
        this.frame = frame;
        this.actionButton = actionButton;
        this.dayLabel = dayLabel;
        this.dayLabelAlt = dayLabelAlt;
        this.sliderFrame = sliderFrame;
        this.iconView = iconView;
        this.quoteSwitcher = quoteSwitcher;
        this.recyclerView = recyclerView;
    }
}
