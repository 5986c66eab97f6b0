/*
 * Wraps a ButtonTextBinding2 as a list row rooted at its rootView.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.ButtonTextBinding2

class BannerViewHolder2(val binding: ButtonTextBinding2) :
    RecyclerView.ViewHolder(binding.rootView)
