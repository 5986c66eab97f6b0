/*
 * Holds a chip group binding and an optional callback that takes a course item and a boolean.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ChipGroupBinding
import com.weldalio.android.models.domain.CourseItem

class CourseItemActionViewHolder(
    val binding: ChipGroupBinding,
    val itemClickListener: ((CourseItem, Boolean) -> Unit)?
) : RecyclerView.ViewHolder(binding.root)
