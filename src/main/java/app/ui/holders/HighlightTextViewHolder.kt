package app.ui.holders

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextTypeItemBinding
import com.weldalio.android.R

class HighlightTextViewHolder(
    val binding: TextTypeItemBinding
) : RecyclerView.ViewHolder(binding.firstText) {

    /**
     * Expects one <hl>...</hl> pair with the opening tag first; the text between them gets
     * Headline6.
     */
    fun setHighlightedText(text: String) {
        val textView = this.binding.secondText
        val context = itemView.context

        val spanBuilder = SpannableStringBuilder()
        val prefixStart = text.indexOf("<hl>")
        val prefixEnd = text.indexOf("</hl>")

        // Both tags are removed before building, so span indices refer to the tag-free text.
        val clearText = text.replace("<hl>", "").replace("</hl>", "")
        spanBuilder.append(clearText)

        // The closing tag moves left by the length of the removed opening tag.
        val textAppearanceSpanFrom = prefixEnd - "<hl>".length
        // Without a closing tag prefixEnd is -1 and the text is shown unstyled.
        if (prefixEnd > 0) spanBuilder.setSpan(
            TextAppearanceSpan(context, R.style.TextAppearance_WeldaLio_Headline6),
            prefixStart,
            textAppearanceSpanFrom,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        textView.text = spanBuilder
    }

}
