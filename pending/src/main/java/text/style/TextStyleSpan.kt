/*
 * Writes a color and a font size into a NodeStyle.Builder; applyTo does all the work, and the
 * attach, build and render hooks are left empty.
 */
package text.style

import android.text.SpannableStringBuilder
import android.widget.TextView
import ao.NodeStyle
import b2.Color2
import b2.ColorUtils
import f3.TextStyle
import zn.SpanStyleBase
import zn.FactoryContext

class TextStyleSpan(
    val color: Color2,
    val textStyle: TextStyle
) : SpanStyleBase() {
    override fun applyTo(builder: NodeStyle.Builder) {
        // A transparent color is stored as 1 instead of its ARGB value
        builder.color = if (color == Color2.Transparent) 1 else ColorUtils.toArgb(color)
        // The size value is truncated to an Int without checking its unit, so 14.7 becomes 14.
        builder.fontSize = textStyle.spanStyle.fontSize.value.toInt()
    }

    override fun onAttach(textView: TextView) {
    }

    override fun onBuild(builder: FactoryContext.Builder) {
    }

    override fun onRender(
        textView: TextView,
        markdown: SpannableStringBuilder
    ) {
    }

}
