/*
 * Runs one of three callbacks against the target object, picked by the kind code fixed at
 * construction, and the target must be of the type its kind expects or the cast throws. Kind 0
 * opens a web view step for the received string. Kind 1 builds the article list from the received
 * content items. Any other kind passes a pointer's movement to the continuation and then consumes
 * the change.
 */
package app.paywall

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContentAdapter
import com.weldalio.android.models.domain.CourseLessonStatus
import androidx.compose.ui.input.pointer.PointerInputChange as InputChange
import androidx.compose.ui.input.pointer.positionChange
import app.navigation.OnboardingStep
import app.state.HandleVervContinuation
import webview.WebViewArgs
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramArticleDetailsFragment

class FragmentActionHandler(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as OnboardingTPurchaseFragment).viewModel.pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.WEB_VIEW,
                WebViewArgs(p1 as String)
            )
            1 -> {
                val fragment = target as ProgramArticleDetailsFragment
                val items = p1 as List<ContentItem>
                fragment.viewBinding.recyclerView.run {
                    layoutManager = LinearLayoutManager(fragment.context)
                    setHasFixedSize(true)
                }
                fragment.savedRecyclerState?.let {
                    // The manager was assigned just above, so the assertion holds and any saved
                    // scroll position is applied to that new manager.
                    fragment.viewBinding.recyclerView.layoutManager!!.onRestoreInstanceState(it)
                }
                fragment.adapter = ContentAdapter(
                    items,
                    fragment, fragment, fragment.prefs.isDebug(), true, CourseLessonStatus.NOT_STARTED, fragment.connectionUtils
                )
                fragment.viewBinding.recyclerView.adapter = fragment.adapter
            }
            else -> {
                val continuation = target as HandleVervContinuation
                val change = p1 as InputChange
                continuation.handle(change.positionChange())
                // Consuming after handling marks the change as used, so other pointer handlers
                // that check consumption skip it.
                change.consume()
            }
        }
    }
}
