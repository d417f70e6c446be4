package jobs;

/** Clamps values. */
public class Ranges {
    /**
     * Clamps: coerceIn(15, 0, 10) is 10; if min exceeds max, min wins.
     */
    public static long coerceIn(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
