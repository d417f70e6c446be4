package apps.healthcare.vibesdaily;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets ViewAnimator run its own code, so a TextSwitcher's next view is the hidden one as on a device. */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
