package ui;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

/** Base of the app's screens: puts the banner into a screen's ad container. */
public class BaseActivity extends AppCompatActivity {
    public final void setupContainer(FrameLayout container) {
        container.addView(new AdView(this));
    }
}
