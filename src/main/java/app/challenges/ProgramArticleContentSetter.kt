package app.challenges

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContentAdapter
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramArticleDetailsFragment

/**
 * Shows a program article's content: each list of items builds a new adapter, and the list's
 * saved scroll position (kept while another screen covered it) is restored first.
 */
class ProgramArticleContentSetter(private val fragment: ProgramArticleDetailsFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val items = (value as List<*>).filterIsInstance<ContentItem>()
        fragment.viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(fragment.context)
            setHasFixedSize(true)
        }
        fragment.savedRecyclerState?.let {
            fragment.viewBinding.recyclerView.layoutManager!!.onRestoreInstanceState(it)
        }
        // The program was bought to get here; its content counts as available and not started.
        fragment.adapter = ContentAdapter(
            items,
            fragment,
            fragment.viewLifecycleOwner,
            fragment.prefs.isContentUnlocked(),
            true,
            CourseLessonStatus.NOT_STARTED,
            fragment.connectionUtils
        )
        fragment.viewBinding.recyclerView.adapter = fragment.adapter
    }
}
