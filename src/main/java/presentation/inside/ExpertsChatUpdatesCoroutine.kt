/*
 * Ties the experts badge refresh to the fragment's view lifecycle. While the view is at least
 * STARTED, it collects the resolver's user flow and refreshes the badge on each emission.
 * Collection is cancelled on stop and restarts on start, and run suspends until the lifecycle is
 * destroyed.
 */
package presentation.inside

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldalio.android.presentation.view.fragments.inside.InsideNavigationFragment
import kotlinx.coroutines.flow.collectLatest

class ExpertsChatUpdatesCoroutine(val fragment: InsideNavigationFragment) {
    // Refreshes the experts badge on every update from the chat resolver
    suspend fun run() {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The flow is fetched again on each restart.
            val userFlow = fragment.expertsChatResolver.getUserFlow()
            userFlow.collectLatest { fragment.refreshExpertsBadge() }
        }
    }
}
