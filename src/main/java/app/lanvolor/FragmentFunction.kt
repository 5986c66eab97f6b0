package app.lanvolor

import app.adapter.PuppyFaqUiItem
import app.adapter.PuppyKnowledgeAdapter
import com.weldalio.android.R
import com.weldalio.android.models.domain.PuppyFaqContainer
import com.weldalio.android.presentation.view.fragments.lanvolor.LanvoLorFragment

/**
 * Kind 1: the dog-knowledge screen's puppy FAQ, before-arrival cards then first-week cards, in the
 * horizontal list; a tap goes to FragmentCallback's kind 0.
 */
class FragmentFunction(val kind: Int, val fragment: LanvoLorFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val container = p1 as PuppyFaqContainer
        val items = container.before.map { PuppyFaqUiItem(it, R.color.puppy_faq_before_bg) } +
            container.firstWeek.map { PuppyFaqUiItem(it, R.color.puppy_faq_first_week_bg) }
        fragment.viewBinding.secondRecyclerView.adapter =
            PuppyKnowledgeAdapter(ArrayList(items), FragmentCallback(fragment, 0))
    }
}
