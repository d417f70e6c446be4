package store;

/** A named field of a document. */
public class FieldRef {
    final String path;

    private FieldRef(String path) {
        this.path = path;
    }

    /** The quote's day number. */
    public static FieldRef defaultPath() {
        return new FieldRef("day");
    }
}
