/*
 * A one-argument callback whose kind picks the job, always returning Unit. Kind 0 takes a list of
 * lessons and sets up the FirstSessionPlaytimeFragment recycler. It then installs a ContentAdapter
 * built from the ContentItem entries and stores it in the fragment's playerHelper. Any other kind
 * takes a tapped index and moves the single selection in OnboardingNSecondViewModel's state. It
 * swaps the selected flag on the old and new items, then publishes a fresh State through a
 * compare-and-set loop.
 */
package app.firstsession

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContentAdapter
import app.onboarding.OnboardingNSecondViewModel
import app.onboarding6.OnboardingThirdItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionPlaytimeFragment

class ListCallback(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = target as FirstSessionPlaytimeFragment
                // Elements that are not ContentItem are dropped by filterIsInstance below rather
                // than failing a cast.
                val lessons = p1 as List<*>
                val recycler = fragment.binding.lessonContent
                with(recycler) {
                    layoutManager = LinearLayoutManager(fragment.context)
                    setHasFixedSize(true)
                    layoutManager?.isMeasurementCacheEnabled = false
                }
                // The adapter is stored on the fragment as playerHelper before being attached, so
                // the fragment and the recycler share one instance.
                fragment.playerHelper =
                    ContentAdapter(
                        lessons.filterIsInstance<ContentItem>(),
                        fragment,
                        fragment.viewLifecycleOwner,
                        fragment.prefs.isDebug(),
                        true,
                        CourseLessonStatus.NOT_STARTED,
                        fragment.connectionUtils,
                        null,
                        null,
                        null,
                    )
                recycler.adapter = fragment.playerHelper
            }

            else -> {
                val viewModel = target as OnboardingNSecondViewModel
                var index = p1 as Int
                val state = viewModel.mutableUiState
                val items = state.value.items
                val oldIndex = state.value.selectedIndex
                // Example: selectedIndex 1 and a tap on 3 rewrite item 1 with isSelected false and
                // item 3 with true, keeping id, title and description. A tap on the already
                // selected index leaves the list unchanged.
                if (oldIndex != index) {
                    items[oldIndex] =
                        OnboardingThirdItem(
                            id = items[oldIndex].id,
                            title = items[oldIndex].title,
                            description = items[oldIndex].description,
                            isSelected = false,
                        )
                    items[index] =
                        OnboardingThirdItem(
                            id = items[index].id,
                            title = items[index].title,
                            description = items[index].description,
                            isSelected = true,
                        )
                } else {
                    index = oldIndex
                }
                // Retry until the new state is written without a concurrent change in between
                while (true) {
                    val oldState = state.value
                    val newState =
                        OnboardingNSecondViewModel.State(
                            index,
                            index != -1,
                            items,
                        )
                    if (state.compareAndSet(oldState, newState)) {
                        break
                    }
                }
            }
        }
        return Unit
    }
}
