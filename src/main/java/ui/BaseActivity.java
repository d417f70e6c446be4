/*
 * Base activity whose setupContainer adds a new AdView banner to the given frame each time it is
 * called.
 */
package ui;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

/** Base screen with a banner. */
public class BaseActivity extends AppCompatActivity {
    public final void setupContainer(FrameLayout container) {
        container.addView(new AdView(this));
    }
}
