package apps.healthcare.vibesdaily;

import static org.junit.Assert.assertEquals;

import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void launchShowsTheFirstQuote() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(5, activity.cards.size());
        assertEquals("DAY 1", ((TextView) activity.binding.dayLabelAlt).getText().toString());
        assertEquals("Well begun is half done.", ((TextView) ((TextSwitcher) activity.binding.quoteSwitcher).getCurrentView()).getText().toString());
    }
}
