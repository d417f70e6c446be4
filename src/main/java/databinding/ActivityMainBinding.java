package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** The views of layout activity_main, bound by id. */
public class ActivityMainBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout mainLayout;
    public final FrameLayout container;
    public final TextSwitcher authorSwitcher;
    public final FrameLayout frame;
    public final ExtendedFloatingActionButton actionButton;
    public final TextView dayLabel;
    public final TextView dayLabelAlt;
    public final FrameLayout sliderFrame;
    public final ImageView iconView;
    public final TextSwitcher quoteSwitcher;
    public final RecyclerView recyclerView;

    public ActivityMainBinding(ConstraintLayout root, ConstraintLayout mainLayout, FrameLayout container,
            TextSwitcher authorSwitcher, FrameLayout frame, ExtendedFloatingActionButton actionButton,
            TextView dayLabel, TextView dayLabelAlt, FrameLayout sliderFrame, ImageView iconView,
            TextSwitcher quoteSwitcher, RecyclerView recyclerView) {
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
