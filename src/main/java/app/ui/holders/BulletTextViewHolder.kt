package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.BulletItemBinding

/** A bullet line of an article; the locked flag is the article's, kept for the row. */
class BulletTextViewHolder(val binding: BulletItemBinding, val isLocked: Boolean) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String) {
        binding.text.text = text
    }
}
