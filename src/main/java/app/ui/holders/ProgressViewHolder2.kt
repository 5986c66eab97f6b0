/*
 * Row holding a CardButtonBinding, using its card as item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.CardButtonBinding

class ProgressViewHolder2(val binding: CardButtonBinding) :
        RecyclerView.ViewHolder(binding.card)
