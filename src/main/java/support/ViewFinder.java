package support;

import android.view.View;
import android.view.ViewGroup;

/** Looks a view up by id among the children of a layout root. */
public class ViewFinder {
    /** The view with the id found under the first child of root that holds it; null if none does. */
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
