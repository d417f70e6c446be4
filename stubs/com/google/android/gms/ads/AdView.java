package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for the ad banner: a bar saying "Ad". */
public class AdView extends TextView {
    /**
     * Fixed 50dp "Ad" label; the real AdView loads ads.
     */
    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF607D8B);
        setHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }
}
