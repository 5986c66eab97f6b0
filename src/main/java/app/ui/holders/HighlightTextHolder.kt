/*
 * Binds a string to a text view. When applyTopMargin is set, it also adds margins and an italic
 * rounded font. The part wrapped in <hl> tags is shown with the headline text appearance once the
 * tags are removed.
 */
package app.ui.holders

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
import android.text.style.TextAppearanceSpan
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItalicTypeItemBinding
import com.weldalio.android.R

class HighlightTextHolder(val binding: ItalicTypeItemBinding, val applyTopMargin: Boolean) :
    RecyclerView.ViewHolder(binding.textView) {
    fun bindText(text: String) {
        // Margins and font are only ever set here, never reset, so they depend on applyTopMargin
        // alone.
        if (applyTopMargin) {
            binding.textView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = itemView.resources.getDimensionPixelSize(R.dimen.size_8)
                bottomMargin = itemView.resources.getDimensionPixelSize(R.dimen.size_14)
            }
            val typeface = ResourcesCompat.getFont(itemView.context, R.font.sf_pro_rounded_medium)
            binding.textView.setTypeface(typeface, Typeface.ITALIC)
        }

        // Text between <hl> and </hl> is shown with the headline appearance, without the tags
        binding.textView.also { textView ->
            val context = itemView.context

            val spannableStringBuilder = SpannableStringBuilder()
            val openTag = "<hl>"
            val closeTag = "</hl>"
            val startTag = text.indexOf(openTag)
            val endTag = text.indexOf(closeTag)
            // Styling needs a closing tag at an index above zero; otherwise the text is shown
            // unchanged, including any tags.
            if (endTag > 0) {
                // Every occurrence of both tags is removed, but only the first tag pair receives
                // the span.
                val cleanText = text.replace(openTag, "").replace(closeTag, "")
                spannableStringBuilder.append(cleanText)

                val typefaceSpan = TextAppearanceSpan(context, R.style.TextAppearance_WeldaLio_Headline6)
                // The end is shifted left by the open tag's length because removing that tag moves
                // later characters. For "a <hl>bold</hl> c", startTag is 2 and endTag is 10, so
                // the span 2..6 covers "bold" in "a bold c".
                spannableStringBuilder.setSpan(typefaceSpan, startTag, endTag - openTag.length, SPAN_EXCLUSIVE_INCLUSIVE)
            } else {
                spannableStringBuilder.append(text)
            }

            textView.text = spannableStringBuilder
        }
    }
}
