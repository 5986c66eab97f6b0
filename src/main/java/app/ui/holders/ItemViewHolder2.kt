/*
 * Holder that exposes a single card binding and uses its root view as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleCardBinding

class ItemViewHolder2(val binding: SingleCardBinding) : RecyclerView.ViewHolder(binding.rootView)
