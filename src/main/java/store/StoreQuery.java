/*
 * In-memory query over a document list: conditions filter a copy, the survivors are ordered by the
 * first condition's field, and the limit trims the result. The list comes back in an already
 * completed task.
 */
package store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import play.Factories;
import tasks.PendingTask;

/** Matching documents in field order, up to a limit. */
public class StoreQuery {
    private final List<Map<String, Object>> documents;
    private final ArrayList<FieldCondition> conditions = new ArrayList<>();
    private long limit = Long.MAX_VALUE;

    public StoreQuery(List<Map<String, Object>> documents) {
        this.documents = documents;
    }

    public final StoreQuery where(FieldCondition condition) {
        conditions.add(condition);
        return this;
    }

    public final StoreQuery limit(long limit) {
        this.limit = limit;
        return this;
    }

    public final PendingTask get() {
        ArrayList<Map<String, Object>> matches = new ArrayList<>(documents);
        for (FieldCondition condition : conditions) {
            matches.removeIf(document -> !condition.matches(document));
            // Days 9, 2, 5 under day at most 7 with limit 1 yield the document with day 2; with no
            // conditions the list order is kept.
            String path = conditions.get(0).field().path();
            matches.sort((a, b) -> FieldCondition.compare(a.get(path), b.get(path)));
        }
        return Factories.forResult(matches.stream().limit(limit).toList());
    }
}
