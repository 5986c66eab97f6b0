package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemCardBinding

import k6.n0_2

/**
 * Card row that carries a String-typed n0_2 alongside its binding.
 */
class TrackedViewHolder(
        val binding: ItemCardBinding,
        val tracker: n0_2<String>
) : RecyclerView.ViewHolder(binding.rootView)
