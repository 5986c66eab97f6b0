package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintIconTextBinding
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.DogBehaviorElementItem

/**
 * itemView is binding.rootLayout; callers reach child views through binding.
 */
class NoteViewHolder(
    val binding: ConstraintIconTextBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * A seen item shows the tick; one that a paid plan or the item before it still closes shows the
     * lock; any other the arrow.
     */
    fun bind(item: DogBehaviorElementItem, position: Int, isLocked: Boolean) {
        // The question names its string, as the item's screen reads it.
        val context = itemView.context
        binding.textView.text = context.getString(context.resources.getIdentifier(item.question, "string", context.packageName))
        binding.imageView.setImageResource(
            when {
                item.courseLessonStatus == CourseLessonStatus.COMPLETED -> R.drawable.ic_tick
                (isLocked && !item.isFree) || !item.isPrevLevelCompleted -> R.drawable.ic_lock
                else -> R.drawable.ic_arrow_right
            }
        )
    }
}
