/*
 * Keeps a link item binding and uses its root as the recycled item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinkTypeItemBinding

class TipViewHolder(
    val binding: LinkTypeItemBinding
) : RecyclerView.ViewHolder(binding.root) {

}
