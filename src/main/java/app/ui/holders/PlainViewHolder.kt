/*
 * Wraps a ConstraintImageTextAltBinding, using its rootView as the item view, and adds no
 * behavior.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintImageTextAltBinding

class PlainViewHolder(
    val binding: ConstraintImageTextAltBinding
) : RecyclerView.ViewHolder(binding.rootView)
