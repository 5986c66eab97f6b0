package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CourseLessonItemBinding
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeItemStatus

/**
 * An exercise row of a program's list: its title, a done mark once completed, and a tap that
 * hands the exercise to the list's callback.
 */
class ChallengeLessonRowHolder(
    val binding: CourseLessonItemBinding,
    val onItemClicked: (ChallengeItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ChallengeItem) {
        binding.lessonTitle.text = item.challengeTitle
        binding.lessonCompleteImage.visibility =
            if (item.status == ChallengeItemStatus.COMPLETED) View.VISIBLE else View.GONE
        itemView.setOnClickListener { onItemClicked(item) }
    }
}
