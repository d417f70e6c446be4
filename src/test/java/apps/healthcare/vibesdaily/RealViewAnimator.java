package apps.healthcare.vibesdaily;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets TextSwitcher run its own code, as on a device. */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
