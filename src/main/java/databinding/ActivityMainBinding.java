/*
 * Holds the main screen's views as final fields so the activity and its listeners reach them
 * directly; CardClickListener, for one, takes the slider from recyclerView. Every field is set
 * once in the constructor from the views the caller passes in.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** The views of activity_main that the screen uses. */
public class ActivityMainBinding {
    public final ConstraintLayout root;
    public final FrameLayout container;
    public final TextSwitcher authorSwitcher, quoteSwitcher;
    public final ExtendedFloatingActionButton actionButton;
    public final TextView dayLabel, dayLabelAlt;
    public final ImageView iconView;
    /**
     * The slider that CardClickListener scrolls to a tapped card.
     */
    public final RecyclerView recyclerView;

    public ActivityMainBinding(ConstraintLayout root, View mainLayout, FrameLayout container,
            TextSwitcher authorSwitcher, View frame, ExtendedFloatingActionButton actionButton, TextView dayLabel,
            TextView dayLabelAlt, View sliderFrame, ImageView iconView, TextSwitcher quoteSwitcher,
            RecyclerView recyclerView) {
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
