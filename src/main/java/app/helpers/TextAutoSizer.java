/*
 * Finds the largest text size at which the text wraps to at most two lines and fits within a
 * height limit. It steps down from maxSize in 1 sp steps, measuring at the view's content width
 * against the height from the maxHeight supplier. The chosen size is applied in pixels and passed
 * to the callback. If no step fits, minSize is used. Sizes are given in sp and converted with the
 * display metrics.
 */
package app.helpers;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextAutoSizer implements Runnable {
    public final TextView textView;
    public final String text;
    /**
     * Read when run executes rather than at construction, so the limit reflects the layout at that
     * time.
     */
    public final Function0 maxHeight;
    public final float maxSize;
    public final float minSize;
    public final Function1 callback;

    public TextAutoSizer(float maxSize, float minSize, TextView textView, String text, Function0 maxHeight, Function1 callback) {
        this.textView = textView;
        this.text = text;
        this.maxHeight = maxHeight;
        this.maxSize = maxSize;
        this.minSize = minSize;
        this.callback = callback;
    }

    @Override
    public void run() {

        final int textWidth = textView.getWidth() - textView.getPaddingStart() - textView.getPaddingEnd();
        // Width is zero before layout or when padding uses the whole view, and empty text has
        // nothing to measure; either way the text size stays as it was and the callback is not
        // called.
        if (textWidth <= 0 || (text.length() == 0)) {
            return;
        }

        final int maxHeight = ((Number) this.maxHeight.invoke()).intValue();

        DisplayMetrics displayMetrics = textView.getResources().getDisplayMetrics();
        float mSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxSize, displayMetrics);
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.minSize, displayMetrics);
        float sp1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, displayMetrics);


        // Shrink one sp at a time until the text fits in two lines and the height limit
        TextPaint textPaint = new TextPaint(textView.getPaint());
        float till = minSize;
        // At a scale of 2 px per sp, with maxSize 20 and minSize 14, sizes 40, 38, and so on down
        // to 28 px are tried, which is seven layouts at most.
        for (float size = mSize; size >= till; size -= sp1) {
            textPaint.setTextSize(size);
            StaticLayout layout = new StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            if (layout.getLineCount() <= 2 && (layout.getHeight() <= maxHeight)) {
                // minSize doubles as the result: it is replaced by the first size that fits, or
                // left at the lower bound when none does.
                minSize = size;
                break;
            }
        }

        // The size is already in pixels, hence COMPLEX_UNIT_PX; the callback receives the same
        // pixel value as a Float.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize);
        callback.invoke(minSize);

    }

}
