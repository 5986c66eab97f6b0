/*
 * Title row whose setTitle always sets the text. Emphasized holders also get a heavy rounded font,
 * no font padding and equal top and bottom margins before the text is set.
 */
package app.ui.holders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleTypeItemBinding
import com.weldalio.android.R

class TitleViewHolder(
    val binding: TitleTypeItemBinding,
    val emphasized: Boolean,
) : RecyclerView.ViewHolder(binding.primaryText) {
    fun setTitle(text: String) {
        if (emphasized) {
            // The font, padding and margins are applied again on every call. Because emphasized is
            // fixed per holder, repeated binds give the same result.
            binding.primaryText.typeface =
                androidx.core.content.res.ResourcesCompat.getFont(
                    itemView.context,
                    R.font.sf_pro_rounded_heavy,
                )
            binding.primaryText.includeFontPadding = false
            val margin = itemView.resources.getDimensionPixelSize(R.dimen.padding_medium_small)
            // The cast requires the parent layout to supply MarginLayoutParams. Any other params
            // type throws ClassCastException.
            binding.primaryText.layoutParams = (binding.primaryText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = margin
                bottomMargin = margin
            }
        }
        binding.primaryText.text = text
    }
}
