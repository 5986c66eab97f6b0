/*
 * Applies a TextStyle, a fallback color, a line limit and a BlockStyle to an existing
 * StyledTextView. The order is fixed: reset, then color, size, spacing, decoration and alignment,
 * then the typeface, then the interaction settings, then blockStyle, and finally the movement
 * method and line limit. The typeface is built in layers. The family is resolved first, then the
 * italic style and then the weight, and each layer reads the view's current typeface, so it builds
 * on the one before.
 */
package text.style

import android.graphics.Typeface
import android.os.Build
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import b2.Color2
import b2.ColorUtils
import b2.TextViewApi
import f3.TextStyle
import app.common.FontLoader
import app.common.FontStyle2
import app.common.FontSynthesis
import app.common.FontWeight
import q3.TextAlign
import q3.TextDecoration
import x4.TextViewUtils
import zn.BlockStyle

class TextStyleApplier(
    val blockStyle: BlockStyle,
    val text: String,
    val maxLines: Int,
    val textStyle: TextStyle,
    val defaultColor: Color2
) : Function1<StyledTextView, Unit> {
    override fun invoke(textView: StyledTextView) {
        textView.reset()

        val color = textStyle.color
        val paragraphStyle = textStyle.paragraphStyle
        val spanStyle = textStyle.spanStyle

        // Only Color2.Unspecified falls back to defaultColor; every other color, transparent
        // included, is used as given.
        val textColor = if (color == Color2.Unspecified) defaultColor else color

        textView.setTextColor(ColorUtils.toArgb(textColor))

        val sizeSp =spanStyle.fontSize
        val style = spanStyle.fontStyle
        val weight = spanStyle.fontWeight
        val fontFamily = spanStyle.fontFamily

        // COMPLEX_UNIT_SP makes the view scale the size with the user's font-size setting.
        textView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                sizeSp.value
        )
        // Spacing is applied only when it is given in sp. It is converted to pixels with the
        // display metrics and truncated, so 2sp at a scaled density of 3.0 gives 6. Any other unit
        // leaves the view's spacing as it is.
        if(paragraphStyle.letterSpacing.isSp) {
            TextViewUtils.setLetterSpacing(textView, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, paragraphStyle.letterSpacing.value, textView.context.resources.displayMetrics).toInt())
        }
        if (spanStyle.textDecoration == TextDecoration.LineThrough) {
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG. It is added to the flags the view already has,
            // such as anti-aliasing.
            textView.setPaintFlags(textView.paintFlags or 16)
        }
        // Center maps to CENTER_HORIZONTAL, and Right and End map to END. Left and every other
        // value, including Justify and Start, keep START.
        val textAlign = paragraphStyle.textAlign
        var gravity = Gravity.START
        if (textAlign == TextAlign.Center) {
            gravity = Gravity.CENTER_HORIZONTAL
        } else if (textAlign == TextAlign.Right || textAlign == TextAlign.End) {
            gravity = Gravity.END
        } else if (textAlign == TextAlign.Left) {
            gravity = Gravity.START
        }
        textView.setGravity(gravity)
        // Justify keeps START gravity. On API 29 and later it also turns on justification, and
        // below 29 the text is only left-aligned.
        if (Build.VERSION.SDK_INT >= 29 && textAlign == TextAlign.Justify) {
            TextViewApi.setJustificationMode(textView)
        }

        // A missing weight or style counts as Normal and a missing synthesis as All when the
        // family is resolved, and the result's value is cast to Typeface.
        if (fontFamily != null) {
            textView.setTypeface(
                FontLoader.typefaceResolver(textView.context)
                        .resolve(
                                fontFamily,
                                weight ?: FontWeight.Normal,
                                style ?: FontStyle2.Normal,
                                spanStyle.fontSynthesis ?: FontSynthesis.All
                        ).value as Typeface
            )
        }

        // Italic passes Typeface.ITALIC and any other style passes 0, which gives a normal style.
        if (style != null) textView.setTypeface(
            textView.typeface,
            if (style == FontStyle2.Italic) Typeface.ITALIC else 0
        )

        // From API 28 the numeric weight is kept exactly. Before that only a bold flag exists:
        // SemiBold, Bold and ExtraBold give 1, and any other weight gives 0. That flag is combined
        // with italic, so Bold Italic gives 1 or 2 = 3, Typeface.BOLD_ITALIC.
        if (weight != null) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            textView.setTypeface(
                TypefaceApi28.withWeight(
                    textView.typeface,
                    weight.weight
                )
            )
        } else {
            textView.setTypeface(
                textView.typeface,
                (if (weight == FontWeight.Bold || weight == FontWeight.ExtraBold || weight == FontWeight.SemiBold) 1 else 0) or
                    (if (style == FontStyle2.Italic) Typeface.ITALIC else 0)
            )
        }
        // These are the same interaction settings TextViewFactory uses when it creates the view;
        // they are applied again on every update.
        textView.setWrapMultilineTextWidth(false)
        textView.setTextIsSelectable(false)
        textView.setOnBlockClickListener(null)
        textView.setLinkClicksEnabled(true)

        // The text reaches the view only through blockStyle.apply, and only after all view styling
        // is set.
        blockStyle.apply(textView, text)

        // LinkMovementMethod makes clickable spans in the rendered text respond to touches.
        textView.setMovementMethod(LinkMovementMethod.getInstance())
        textView.setMaxLines(maxLines)
    }
}
