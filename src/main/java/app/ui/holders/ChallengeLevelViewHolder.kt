/*
 * Row holder for a challenge level that shows a nested horizontal list. It provides a scroll key
 * to ScrollStateRestorer, so the scroll position of each row can be saved and restored under that
 * key. It also keeps the click callback for a ChallengeLevel.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListSectionItemBinding
import com.weldalio.android.models.domain.ChallengeLevel

class ChallengeLevelViewHolder(
    val binding: ListSectionItemBinding,
    val scrollStateHolder: ScrollStateRestorer,
    onChallengeClick: (ChallengeLevel) -> Unit,
) : RecyclerView.ViewHolder(binding.root),
    ScrollStateRestorer.ScrollKeyProvider {
    @JvmField
    var key: String? = null
    @JvmField val onChallengeClick = onChallengeClick

    override fun getKey(): String? = key

    init {
        // A LinearSnapHelper is attached once per holder, so after a fling the nested list settles
        // with an item aligned to the snap point.
        androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(binding.list)
    }

    // The key and the scroll store under the names that ChallengesAdapter uses
    var scrollKey: String?
        get() = key
        set(value) {
            key = value
        }
    val scrollStateRestorer: ScrollStateRestorer get() = scrollStateHolder
}
