/*
 * Holds an article header binding and a flagged flag that the adapter supplies when it creates the
 * holder.
 */
package com.weldalio.android.presentation.view.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleHeaderTypeItemBinding

class FlaggedViewHolder(val binding: ArticleHeaderTypeItemBinding, val flagged: Boolean) :
    RecyclerView.ViewHolder(binding.root)
