package data;

import android.graphics.Typeface;

/** A bundled font, by file name without extension. */
public record FontEntry(String name, Typeface typeface) {
}
