/*
 * Tests a document map: a missing field fails, otherwise numbers are compared as doubles, so
 * Integer 5 and Long 5 are equal.
 */
package store;

import java.util.Map;

import query.Operator;

/** A document's number field compared to a value. */
public record FieldCondition(FieldRef field, Operator operator, Object value) {
    boolean matches(Map<String, Object> document) {
        Object fieldValue = document.get(field.path());
        return fieldValue != null && operator.accepts(compare(fieldValue, value));
    }

    static int compare(Object left, Object right) {
        // Values that are not Numbers throw ClassCastException.
        return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
    }
}
