/*
 * Horizontal scroll view that works out a current page from its scroll offset and notifies one
 * listener on every scroll change.
 */
package com.weldalio.android.core.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import app.client.shared.core.listener.OnPageChangeListener;

public final class Pager extends HorizontalScrollView {

    public OnPageChangeListener onPageChangeListener;
    public int pageCount;

    public Pager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageCount = 6;
    }

    public final int getCurrentPage() {
        // Page width is always a sixth of the view width, whatever pageCount holds.
        int pageWidth = getWidth() / 6;
        // Adding half a page rounds to the nearest page: a width of 600 gives 100 per page, and
        // scrollX 160 yields (50+160)/100 = 2.
        int currentPage = (pageWidth / 2 + getScrollX()) / pageWidth;
        return currentPage >= this.pageCount ? this.pageCount - 1 : currentPage;
    }

    public final int getPageCount() {
        return pageCount;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (this.onPageChangeListener != null) {
            this.onPageChangeListener.onPageChanged(this);
        }
    }

    public final void setCountOfPage(int countOfPage) {
        pageCount = countOfPage;
    }
}
