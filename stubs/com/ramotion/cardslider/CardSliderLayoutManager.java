package com.ramotion.cardslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Stand-in for the card-slider layout manager. */
public class CardSliderLayoutManager extends LinearLayoutManager {
    public CardSliderLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, HORIZONTAL, false);
    }

    public int getActiveCardPosition() {
        int active = -1;
        int nearest = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            int distance = Math.abs(getDecoratedLeft(card) + getDecoratedRight(card) - getWidth());
            if (distance < nearest) {
                nearest = distance;
                active = getPosition(card);
            }
        }
        return active;
    }
}
