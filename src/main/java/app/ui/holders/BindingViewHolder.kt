/*
 * Keeps a two-text row binding and uses its first text view as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.DualTextRowBinding

class BindingViewHolder(
    val binding: DualTextRowBinding
) : RecyclerView.ViewHolder(binding.firstText) {

}
