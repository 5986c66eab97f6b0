/*
 * Plain RecyclerView holder that keeps a lesson item binding for the adapter.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.LessonItemBinding2

class CourseSectionViewHolder(
    val binding: LessonItemBinding2
) : RecyclerView.ViewHolder(binding.root)
