/*
 * Single-argument callback dispatched on id. Id 0 builds the workout content adapter from a list
 * and attaches it with a vertical linear layout. Id 1 records a selection on the FAQ view model
 * and emits the clicked problem item. Any other id opens a web view step for the given URL.
 */
package app.presentation.bindings

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContentAdapter2
import webview.WebViewArgs
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.PuppyFAQFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutContentFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKFirstFragment

@Suppress("UNUSED_PARAMETER", "ClassName", "PropertyName", "UNCHECKED_CAST")
class FragmentInvokeNavigator(val target: BaseScreenFragment, val id: Int) : (Any?) -> Unit {
    override fun invoke(obj0: Any?) {
        when (id) {
            0 -> {
                val items = obj0 as List<Nothing>
                val screen = target as WorkoutContentFragment
                // The adapter is kept on the fragment, not just on the RecyclerView.
                // WorkoutResultHandler reads workoutAdapter to play a returned video, and it does
                // nothing while the adapter is still null.
                screen.workoutAdapter = ContentAdapter2(
                    screen.viewLifecycleOwner,
                    items,
                    screen,
                    screen.connectionUtils,
                    true
                )
                screen.binding.recyclerView.layoutManager = LinearLayoutManager(screen.requireContext())
                screen.binding.recyclerView.adapter = screen.workoutAdapter
            }
            1 -> {
                val item = obj0 as ProblemItem
                val vm = (target as PuppyFAQFragment).viewModel
                // The index is set before the event is emitted, so observers of problemClickEvent
                // already see it.
                vm.selectedItemIndex = 1
                vm.problemClickEvent.setValue(item)
            }
            else -> {
                val url = obj0 as String
                val screen = target as OnboardingKFirstFragment
                // The URL is wrapped in WebViewArgs and sent with the WEB_VIEW step.
                screen.pushScreenInteractor.openScreen(
                    OnboardingStep.WEB_VIEW,
                    WebViewArgs(url)
                )
            }
        }
    }
}
