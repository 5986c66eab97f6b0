package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding2

/**
 * itemView is binding.card; the binding stays reachable for bind-time updates.
 */
class BannerViewHolder(
    val binding: CardBinding2
) : RecyclerView.ViewHolder(binding.card)
