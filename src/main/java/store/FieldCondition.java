package store;

import java.util.Map;

import query.Operator;

/** A comparison of a number field. */
public class FieldCondition {
    final FieldRef field;
    private final Operator operator;
    private final Object value;

    public FieldCondition(FieldRef field, Operator operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    final boolean matches(Map<String, Object> document) {
        return document.get(field.path) != null && operator.accepts(compare(document.get(field.path), value));
    }

    static int compare(Object left, Object right) {
        return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
    }
}
