/*
 * Text view that paints a solid rectangle behind each laid-out line before drawing the text,
 * giving a highlighter effect; changing the color at runtime triggers a redraw.
 */
package com.weldalio.android.core.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class BgColorTextView extends AppCompatTextView {
    public int backgroundTextColor;

    public BgColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        backgroundTextColor = 0xFFEBA405;
    }

    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Layout layout = getLayout();
        // Before layout there are no line bounds, so only the normal drawing runs.
        if (layout == null) {
            super.draw(canvas);
        } else {
            int lineCount = layout.getLineCount();
            int nextLine = 0;
            Rect rect = new Rect();
            Paint paint = new Paint();
            paint.setColor(backgroundTextColor);
            if (lineCount > 0) {
                do {
                    int line = nextLine++;
                    int following = nextLine;
                    rect.top = layout.getLineTop(line);
                    // Each band starts at the line's own left edge but always runs to the full
                    // layout width.
                    rect.left = (int) layout.getLineLeft(line);
                    rect.right = layout.getWidth();
                    // the last line has no extra spacing below it
                    rect.bottom = layout.getLineBottom(line) - (following == lineCount ? 0 : (int) layout.getSpacingAdd());
                    canvas.drawRect(rect, paint);
                } while (nextLine < lineCount);
            }
            // Text is drawn last so it sits on top of the bands.
            super.draw(canvas);
        }
    }

    public final int getBackgroundTextColor() {
        return backgroundTextColor;
    }

    public final void setBackgroundTextColor(int value) {
        backgroundTextColor = value;
        invalidate();
    }
}
