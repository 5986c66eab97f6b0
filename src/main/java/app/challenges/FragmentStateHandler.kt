package app.challenges

import com.weldalio.android.models.domain.KnowledgeItem
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.diff.KnowledgeItemDiffCallback
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.TrainingWithoutTabsFragment
import com.weldalio.android.presentation.view.fragments.knowledge.KnowledgeFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeDetailsFragment
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment

/**
 * One callback serves four fragment types, and kind picks which one. A fragment of another type
 * fails the cast when the callback is invoked.
 */
class FragmentStateHandler(
    private val fragment: BaseScreenFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (fragment as ChallengeDetailsFragment).lessonProgress = value as Float
            1 -> {
                (fragment as PromoActionFragment).binding.tvProgress.isVisible = value as Boolean
            }
            2 -> {
                val fragment = fragment as KnowledgeFragment
                val items = value as List<KnowledgeItem>
                val adapter = fragment.knowledgeAdapter
                val oldList = adapter.items
                // The diff must be calculated before the list is replaced, since it compares
                // against the old contents.
                val result = DiffUtil.calculateDiff(
                    KnowledgeItemDiffCallback(
                        oldItems = oldList,
                        newItems = items
                    )
                )
                // The adapter's own list is cleared and refilled in place before the updates are
                // dispatched to it.
                oldList.clear()
                oldList.addAll(items)
                result.dispatchUpdatesTo(adapter)
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here.
                val fragment = fragment as TrainingWithoutTabsFragment
                val items = value as List<CourseListItem>
                fragment.trainingsAdapter?.submitList(items)
            }
        }
    }

}
