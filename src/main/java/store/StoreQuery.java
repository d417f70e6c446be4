package store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import play.Factories;
import tasks.PendingTask;

/**
 * A query over a collection's documents: those matching every condition, ordered by the first
 * condition's field ascending, at most the limit of them.
 */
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
        ArrayList<Map<String, Object>> matches = new ArrayList<>();
        for (Map<String, Object> document : documents) {
            boolean matchesAll = true;
            for (FieldCondition condition : conditions) {
                matchesAll &= condition.matches(document);
            }
            if (matchesAll) {
                matches.add(document);
            }
        }
        if (!conditions.isEmpty()) {
            String path = conditions.get(0).field.path;
            matches.sort(Comparator.comparing(document -> document.get(path), FieldCondition::compare));
        }
        return Factories.forResult(new ArrayList<>(matches.subList(0, (int) Math.min(limit, matches.size()))));
    }
}
