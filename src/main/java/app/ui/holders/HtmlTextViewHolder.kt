/*
 * Shows an HTML string in the binding's secondText, styled by the compact flag. Compact uses no
 * font padding, 17sp and primary_black. Otherwise it uses font padding, 18sp and like_text. The
 * holder's item view is firstText.
 */
package app.ui.holders

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextTypeItemBinding
import com.weldalio.android.R

class HtmlTextViewHolder(
    val binding: TextTypeItemBinding,
    val compact: Boolean
) :
    RecyclerView.ViewHolder(binding.firstText) {
    fun bindText(text: String) {
        // Every style property is set on each bind, so a recycled view never keeps settings from
        // an earlier bind.
        if (compact) {
            with(binding.secondText) {
                setIncludeFontPadding(false)
                textSize = 17.toFloat()
                setTextColor(itemView.context.getColor(R.color.primary_black))
            }
        } else {
            with(binding.secondText) {
                setIncludeFontPadding(true)
                textSize = 18.toFloat()
                setTextColor(itemView.context.getColor(R.color.like_text))
            }
        }
        // Flag 0 is legacy mode; tags become styled spans.
        binding.secondText.text = Html.fromHtml(text, 0)
    }
}
