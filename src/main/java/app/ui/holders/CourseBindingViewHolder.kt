/*
 * Row holder whose item view is the button binding's rootLayout rather than root.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintButtonBinding

class CourseBindingViewHolder(
    val binding: ConstraintButtonBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
