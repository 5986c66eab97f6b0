/*
 * Wraps an image-and-text binding, with its root layout as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintImageTextBinding2

class SectionHeaderHolder(
    val binding: ConstraintImageTextBinding2
) : RecyclerView.ViewHolder(binding.rootLayout)
