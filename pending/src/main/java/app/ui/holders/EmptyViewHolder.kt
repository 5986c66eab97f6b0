package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

@Suppress("NULL_FOR_NONNULL_TYPE")
class EmptyViewHolder protected constructor() : RecyclerView.ViewHolder(null)
