/*
 * Draws a row of page dots for a Pager, filling the dot for the current page and outlining the
 * rest. Attaching a pager installs this view's listener on it. Each scroll of the pager then
 * invalidates the indicator, and onDraw asks the pager again for the current page and the page
 * count. Without a pager the view behaves as a single page with the first one active.
 */
package com.weldalio.android.core.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.client.shared.core.listener.OnPageChangeListener;

import com.weldalio.android.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PageIndicator extends View {
    public Pager pager;
    public Paint activePaint;
    public Paint backgroundPaint;
    public Paint inactivePaint;

    public int pageWidth;
    public int dotSize;

    /**
     * Held as one instance so that setPager can tell whether the old pager still points at this
     * listener.
     */
    public final OnPageChangeListener pageChangeListener;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        activePaint = new Paint();
        backgroundPaint = new Paint();
        inactivePaint = new Paint();
        pageWidth = getContext().getResources().getDimensionPixelSize(R.dimen.size_20);
        dotSize = getContext().getResources().getDimensionPixelSize(R.dimen.size_10);

        pageChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageChanged(Pager scroller) {
                Intrinsics.checkNotNullParameter(scroller, "scroller");
                invalidate();
            }
        };

        activePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        inactivePaint.setStyle(Paint.Style.STROKE);
        inactivePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        inactivePaint.setStrokeWidth(3f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int view_w = 0;
        int view_h = 0;
        int w_mode = MeasureSpec.getMode(widthMeasureSpec);
        int w_size = MeasureSpec.getSize(widthMeasureSpec);

        if (w_mode == MeasureSpec.EXACTLY) {
            view_w = w_size;
        } else {
            // Unless the parent fixes the width, one pageWidth slot is requested per page: six
            // pages with a 20-pixel slot want 120 pixels, cut down to the limit under AT_MOST.
            view_w = getNumPages() * pageWidth;
            if (w_mode == MeasureSpec.AT_MOST) {
                view_w = Math.min(view_w, w_size);
            }
        }

        int h_mode = MeasureSpec.getMode(heightMeasureSpec);
        int h_size = MeasureSpec.getSize(heightMeasureSpec);

        if (h_mode == MeasureSpec.EXACTLY) {
            view_h = h_size;
        } else {
            // Dots sit in square slots, so the height defaults to one slot width.
            view_h = pageWidth;
            if (h_mode == MeasureSpec.AT_MOST) {
                view_h = Math.min(view_h, h_size);
            }
        }
        setMeasuredDimension(view_w, view_h);
    }

    public final void setPager(Pager pager) {
        Intrinsics.checkNotNullParameter(pager, "pager");
        // Clears the old pager's listener only if it is still this view's listener, leaving alone
        // any listener set there by other code.
        if (this.pager != null && this.pager.onPageChangeListener == pageChangeListener) {
            this.pager.onPageChangeListener = null;
        }
        this.pager = pager;
        // The pager keeps a single listener field, so this replaces whatever listener the new
        // pager had.
        pager.onPageChangeListener = pageChangeListener;
    }

    private int getActivePage() {
        return pager == null ? 0 : pager.getCurrentPage();
    }

    private int getNumPages() {
        return pager == null ? 1 : pager.getPageCount();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        final int numPages = this.getNumPages();
        final int activePage = this.getActivePage();
        int left = 0;
        for (int i = 0; i < numPages; ++i) {
            RectF dotRect;
            Paint dotPaint;
            // The active dot grows by 3 pixels, matching the outline stroke width, and stays
            // centered; with a 20-pixel slot and a 10-pixel dot it spans 3.5 to 16.5 in float
            // math.
            if (i == activePage) {
                dotRect = new RectF(left + (pageWidth - dotSize - 3f) / 2,
                        (pageWidth - dotSize - 3f) / 2,
                        left + (pageWidth - dotSize - 3f) / 2 + dotSize + 3f,
                        (pageWidth - dotSize - 3f) / 2 + dotSize + 3f);
                dotPaint = activePaint;
            } else {
                // Inactive offsets use integer division, so an odd gap is rounded down: a slot of
                // 20 and a dot of 9 give an offset of 5, not 5.5.
                dotRect = new RectF(left + (pageWidth - dotSize) / 2,
                        (pageWidth - dotSize) / 2,
                        left + (pageWidth - dotSize) / 2 + dotSize,
                        (pageWidth - dotSize) / 2 + dotSize);
                dotPaint = inactivePaint;
            }
            canvas.drawOval(dotRect, dotPaint);
            left += pageWidth;
        }
    }
}
