package slider;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Snaps the slider's nearest card to its centre when a scroll ends. */
public class CardSnapper extends LinearSnapHelper {
    public final void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
