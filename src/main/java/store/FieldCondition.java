package store;

import java.util.Map;

import query.Operator;

/** Whether a document's number field compares to a value as the operator says. */
public record FieldCondition(FieldRef field, Operator operator, Object value) {
    boolean matches(Map<String, Object> document) {
        Object fieldValue = document.get(field.path());
        return fieldValue != null && operator.accepts(compare(fieldValue, value));
    }

    static int compare(Object left, Object right) {
        return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
    }
}
