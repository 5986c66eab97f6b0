/*
 * Applies an update value to a fragment chosen by case: 0 treats it as the element list and binds
 * a new DogBehaviorAdapter, and any other case treats it as a chosen problem for a
 * PuppyFAQFragment's view model.
 */
package app.ui.dogbehaviour

import app.adapter.DogBehaviorAdapter
import app.listeners.BaseScreenFragment
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.PuppyFAQFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorItemFragment

class FragmentUpdateFunction(
    private val target: BaseScreenFragment,
    private val case: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit = when (case) {

        0 -> (target as DogBehaviorItemFragment).run {
            viewBinding.recyclerView.apply {
                setHasFixedSize(true)
                // Element taps go through ItemSelectionHandler case 0 back to this fragment's view
                // model.
                adapter = DogBehaviorAdapter(
                    p1 as List<DogBehaviorElementItem>, ItemSelectionHandler(0, this@run), prefs.isDebug()
                )
            }
        }

        else -> (target as PuppyFAQFragment).run {
            with(viewModel) {
                pendingRequests = 1
                problemClickEvent.value = p1 as ProblemItem
            }
        }
    }
}
