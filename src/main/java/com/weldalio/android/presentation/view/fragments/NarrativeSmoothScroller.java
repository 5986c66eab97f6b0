/*
 * Slows RecyclerView smooth scrolling to a fixed duration per inch, independent of screen density.
 */
package com.weldalio.android.presentation.view.fragments;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class NarrativeSmoothScroller extends LinearSmoothScroller {
    public NarrativeSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns milliseconds per pixel so that one inch takes 300 ms; at 480 dpi, 300 / 480
        // gives 0.625 ms per pixel.
        return 300.0F / displayMetrics.densityDpi;
    }
}
