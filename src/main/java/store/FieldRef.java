package store;

/** A document field. */
public class FieldRef {
    final String path;

    private FieldRef(String path) {
        this.path = path;
    }

    public static FieldRef defaultPath() {
        return new FieldRef("day");
    }
}
