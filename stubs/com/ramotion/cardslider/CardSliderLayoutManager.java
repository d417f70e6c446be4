package com.ramotion.cardslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the card-slider library's layout manager: a horizontal row of cards whose active
 * card is the one nearest the slider's centre.
 */
public class CardSliderLayoutManager extends LinearLayoutManager {
    public CardSliderLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, HORIZONTAL, false);
    }

    /** The card the slider has settled on; NO_POSITION when it shows none. */
    public int getActiveCardPosition() {
        int center = getWidth() / 2;
        int active = RecyclerView.NO_POSITION;
        int nearest = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            int distance = Math.abs((getDecoratedLeft(card) + getDecoratedRight(card)) / 2 - center);
            if (distance < nearest) {
                nearest = distance;
                active = getPosition(card);
            }
        }
        return active;
    }
}
