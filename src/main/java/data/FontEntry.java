package data;

import android.graphics.Typeface;

/** A bundled font. */
public class FontEntry {
    public final String name;
    public final Typeface typeface;

    public FontEntry(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }
}
