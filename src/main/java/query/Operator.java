/*
 * Interprets a compare result; LESS_THAN_OR_EQUAL accepts -1 and 0, so 3 against 5 passes.
 */
package query;

/** A comparison. */
public enum Operator {
    LESS_THAN_OR_EQUAL;

    public final boolean accepts(int comparison) {
        return comparison <= 0;
    }
}
