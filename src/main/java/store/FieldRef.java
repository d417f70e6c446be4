package store;

/** A document field. */
public record FieldRef(String path) {
    public static FieldRef defaultPath() {
        // "day" is the key that quote documents use.
        return new FieldRef("day");
    }
}
