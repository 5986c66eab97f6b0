/*
 * Row over TextPanelBinding whose bind writes the title into its text view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.TextPanelBinding

class SubtitleViewHolder(val binding: TextPanelBinding) : RecyclerView.ViewHolder(binding.root) {
    /** Shows the row's title. */
    fun bind(title: String) {
        binding.text.text = title
    }
}
