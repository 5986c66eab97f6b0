/*
 * Wraps a text-only row's binding, with the root layout as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTextOnlyBinding

class LessonItemHolder(
    val binding: ConstraintTextOnlyBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
