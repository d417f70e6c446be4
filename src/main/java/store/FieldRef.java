package store;

/** A document field. */
public record FieldRef(String path) {
    /** The quote's day number. */
    public static FieldRef defaultPath() {
        return new FieldRef("day");
    }
}
