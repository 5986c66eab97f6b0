package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.CompatLinearTextBinding

/**
 * Wraps CompatLinearTextBinding, and its root is the item view.
 */
class CourseItemHolder(val binding: CompatLinearTextBinding) : RecyclerView.ViewHolder(binding.root)
