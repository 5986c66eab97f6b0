/*
 * Shows a subtitle in one of two bold fonts, the rounded one when isRounded is true.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.SubtitleItemBinding
import com.weldalio.android.R
import androidx.core.content.res.ResourcesCompat as FontLoader

internal class TextViewHolder(
    val binding: SubtitleItemBinding,
    val isRounded: Boolean
) : RecyclerView.ViewHolder(binding.title) {

    fun bindText(text: String) {
        with(binding) {
            subtitle.typeface = FontLoader.getFont(
                itemView.context,
                if (isRounded) R.font.sf_pro_rounded_bold
                else R.font.sf_pro_text_bold
            )
            // Font padding is turned off so the text sits without the font's extra top and bottom
            // space.
            subtitle.includeFontPadding = false
            subtitle.text = text
        }
    }
}
