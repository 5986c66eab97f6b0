package app.challenges

import com.weldalio.android.models.domain.KnowledgeItem
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.diff.KnowledgeItemDiffCallback
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.knowledge.KnowledgeFragment
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment

/**
 * Kind 1 is the promo screen's progress text, kind 2 the knowledge list. A fragment of another type
 * fails the cast when the callback is invoked.
 */
class FragmentStateHandler(
    private val fragment: BaseScreenFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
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
            // The paid day screen and the training list handle these themselves.
            else -> throw IllegalArgumentException("FragmentStateHandler has no kind $kind")
        }
    }

}
