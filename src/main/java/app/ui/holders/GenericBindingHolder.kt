/*
 * Wraps a link cards binding, using its root layout as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinkCardsBinding

class GenericBindingHolder(val binding: LinkCardsBinding) : RecyclerView.ViewHolder(binding.rootLayout)
