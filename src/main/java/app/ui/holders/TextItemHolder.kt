/*
 * Wraps a text binding, with its root layout as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTextBinding

class TextItemHolder(
    val binding: ConstraintTextBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
