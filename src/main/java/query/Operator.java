package query;

/** How a field compares to a condition's value. */
public enum Operator {
    LESS_THAN_OR_EQUAL;

    public final boolean accepts(int comparison) {
        return comparison <= 0;
    }
}
