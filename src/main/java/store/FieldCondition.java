package store;

import java.util.Map;

import query.Operator;

/** Whether a document's field compares to a value as the operator says; numbers by value. */
public class FieldCondition {
    public final FieldRef field;
    private final Operator operator;
    private final Object value;

    public FieldCondition(FieldRef field, Operator operator, Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    final boolean matches(Map<String, Object> document) {
        Object fieldValue = document.get(field.path);
        return fieldValue != null && operator.accepts(compare(fieldValue, value));
    }

    @SuppressWarnings("unchecked")
    static int compare(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        }
        return ((Comparable<Object>) left).compareTo(right);
    }
}
