/*
 * Holder that exposes a two-text card binding and uses the card view as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTwoTextBinding

class SpacerViewHolder3(
    val binding: CardTwoTextBinding,
) : RecyclerView.ViewHolder(binding.cardView)
