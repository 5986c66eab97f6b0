/*
 * Passes a banner binding's rootView as the item view; the binding itself is not stored.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerItemBinding

class HeaderViewHolder2(
    binding: BannerItemBinding
) : RecyclerView.ViewHolder(binding.rootView)
