/*
 * Task step that, in mode 2, reads a list of quote maps from the finished task, appends a
 * QuoteCard for each to the activity's cards and refreshes the slider adapter; other modes return
 * null untouched.
 */
package callbacks;

import android.util.Log;

import java.util.List;
import java.util.Map;

import apps.healthcare.vibesdaily.MainActivity;
import data.QuoteCard;
import tasks.PendingTask;

/** Case 2: turns the quotes query's documents into cards, then shows the first if asked. */
public record ResultListener(MainActivity activity, boolean showFirst, int mode) implements PendingTask.Step {
    @Override
    public Object then(PendingTask task) {
        if (mode != 2) {
            return null;
        }
        // A failed query is logged and leaves cards and adapter as they were.
        if (task.getException() != null) {
            Log.w("ResultListener", "Quotes query failed", task.getException());
            return null;
        }
        for (Object document : (List<?>) task.getResult()) {
            Map<?, ?> quote = (Map<?, ?>) document;
            // "day" must be an Integer; a missing day fails on unboxing, and PendingTask turns
            // that into the next task's exception.
            activity.cards.add(new QuoteCard((Integer) quote.get("day"), (String) quote.get("quote"),
                    (String) quote.get("author")));
        }
        // The count follows the list size, so the adapter shows each card once with no wrap.
        activity.adapter.count = activity.cards.size();
        activity.adapter.notifyDataSetChanged();
        if (showFirst && !activity.cards.isEmpty()) {
            activity.showCardAt(0);
        }
        return null;
    }
}
