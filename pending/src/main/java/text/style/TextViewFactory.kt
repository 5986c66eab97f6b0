/*
 * Creates a StyledTextView for a Context with its link color, line limit and interaction defaults.
 * The color worked out here is used only as the link color and never as the text color;
 * TextStyleApplier sets the text color later.
 */
package text.style

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import b2.Color2
import b2.ColorUtils
import f3.TextStyle

class TextViewFactory(val color: Color2,
                      val textStyle: TextStyle,
                      val linkColor: Color2,
                      val maxLines: Int
                     ): Function1<Context, StyledTextView> {
    override fun invoke(factoryContext: Context): StyledTextView {
        // Falls back to the style's color, then to linkColor, while the color is unspecified
        val color = if (this.color == Color2.Unspecified) {
            val styleColor = textStyle.color
            if (styleColor == Color2.Unspecified) linkColor else styleColor
        } else this.color

        return StyledTextView(factoryContext).apply {
            // AUTO lets the system decide whether the view matters for accessibility.
            setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
            setMaxLines(this@TextViewFactory.maxLines)
            setLinkTextColor(ColorUtils.toArgb(color))
            setWrapMultilineTextWidth(false)
            setTextIsSelectable(false)
            setOnBlockClickListener(null)
            setLinkClicksEnabled(true)
            // LinkMovementMethod lets taps on link spans be handled instead of being ignored.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
