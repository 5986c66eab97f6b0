/*
 * Wraps a two-text binding, using its first text view as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoTextBinding4

class MenuItemHolder(val binding: TwoTextBinding4) : RecyclerView.ViewHolder(binding.firstText)
