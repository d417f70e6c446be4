/*
 * Launches the app with native graphics, prints the first card's day, quote, author and card
 * count, then draws the decor view into a bitmap saved as target/screen.png.
 */
package apps.healthcare.vibesdaily;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Not a test: starts the app, prints the first card and saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(((TextView) activity.binding.dayLabelAlt).getText() + ": "
                + ((TextView) ((TextSwitcher) activity.binding.quoteSwitcher).getCurrentView()).getText() + " - "
                + ((TextView) ((TextSwitcher) activity.binding.authorSwitcher).getCurrentView()).getText() + " ("
                + activity.cards.size() + " cards)");
        View window = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the decor view must already be laid out.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // PNG is lossless, so quality 100 has no effect; the target folder must exist or the
        // stream cannot be opened.
        screen.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }
}
