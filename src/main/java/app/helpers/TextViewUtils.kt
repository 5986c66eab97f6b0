/*
 * Fits a string to a TextView's height by measuring it with StaticLayout at sizes stepping down
 * from max to min. It then caps the view at two ellipsized lines and passes the chosen size to a
 * callback. Sizing is deferred with post and reads measuredWidth when the callback runs.
 */
package app.helpers

import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView

fun TextView.setEllipsizedText(
    minTextSize: Float,
    maxTextSize: Float,
    text: String,
    maxHeightPx: () -> Int,
    onSized: (Int) -> Unit
) {

    this.text = text
    maxLines = 2
    ellipsize = TextUtils.TruncateAt.END

    // Shrinks the text size step by step until the text fits into the available height
    post {
        // Read once per call; the three-argument overload passes Int.MAX_VALUE, so its first pass
        // fits and the max size is kept.
        val maxHeightInPixels = maxHeightPx()
        var textSize = maxTextSize
        this.text = text
        this.maxLines = Int.MAX_VALUE

        while (true) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

            // Width excludes compound padding and is clamped to 0 while the view is unmeasured.
            val layout = StaticLayout.Builder.obtain(
                this.text,
                0,
                this.text.length,
                paint,
                (measuredWidth - compoundPaddingLeft - compoundPaddingRight).coerceAtLeast(0)
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .setIncludePad(includeFontPadding)
                .setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenationFrequency)
                .build()

            if (layout.height > maxHeightInPixels && textSize > minTextSize) {

                // Steps by 1 sp and clamps the last step, e.g. 20 to 19 and so on down to 14, then
                // 13.5 for a minimum of 13.5; text still too tall at the minimum is left to the
                // two-line ellipsis.
                textSize = maxOf(textSize - 1, minTextSize)

            } else {

                break

            }
        }

        this.maxLines = 2
        this.ellipsize = TextUtils.TruncateAt.END

        // toInt truncates, so 13.5 is reported as 13.
        onSized(textSize.toInt())
    }
}

fun TextView.setEllipsizedText(text: String, minTextSize: Float, maxTextSize: Float) {
    setEllipsizedText(
        minTextSize,
        maxTextSize,
        text,
        { Int.MAX_VALUE },
        { }
    )
}

// LessonAdapter2's form, named by size and giving the largest size first
fun TextView.setEllipsizedTextDefault(text: String, maxSizeSp: Float, minSizeSp: Float) =
    setEllipsizedText(text, minSizeSp, maxSizeSp)
