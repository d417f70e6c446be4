package slider;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Snaps the nearest card to the centre. */
public class CardSnapper extends LinearSnapHelper {
    /**
     * Attaches the snapping to the given slider.
     */
    public final void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
