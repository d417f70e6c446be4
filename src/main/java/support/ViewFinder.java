package support;

import android.view.View;
import android.view.ViewGroup;

/** Finds views among a root's children. */
public class ViewFinder {
    /**
     * Searches each direct child's subtree in order and returns the first match, or null; the
     * root's own id is never tested, and root must be a ViewGroup.
     */
    public static View findChild(View root, int id) {
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
