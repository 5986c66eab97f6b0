/*
 * Holds a link cards binding and a checked flag fixed when the holder is created.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinkCardsBinding

class ToggleBindingHolder(
    val binding: LinkCardsBinding,
    val isChecked: Boolean,
) : RecyclerView.ViewHolder(binding.rootLayout)
