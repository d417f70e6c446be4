package com.ramotion.cardslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

/** Stand-in for the card-slider layout manager: the active card is the centred one. */
public class CardSliderLayoutManager extends LinearLayoutManager {
    /**
     * Ignores attrs and styles; the library reads card layout from them.
     */
    public CardSliderLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, HORIZONTAL, false);
    }

    public int getActiveCardPosition() {
        View active = new LinearSnapHelper().findSnapView(this);
        return active == null ? -1 : getPosition(active);
    }
}
