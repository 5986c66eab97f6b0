/*
 * Header holder whose item view is primaryText, while setTitle writes into secondaryText.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleYellowTypeItemBinding

class HeaderViewHolder(val binding: TitleYellowTypeItemBinding) : RecyclerView.ViewHolder(binding.primaryText) {
    fun setTitle(text: String) {
        binding.secondaryText.text = text
    }
}
