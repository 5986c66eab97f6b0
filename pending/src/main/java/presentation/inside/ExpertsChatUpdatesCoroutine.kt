package presentation.inside

import androidx.lifecycle.j0_2
import com.weldalio.android.presentation.view.fragments.inside.InsideNavigationFragment
import kotlinx.coroutines.flow.collectLatest

class ExpertsChatUpdatesCoroutine(val fragment: InsideNavigationFragment) {
    // Refreshes the experts badge on every update from the chat resolver
    suspend fun run() {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        j0_2.a(viewLifecycleOwner) {
            val userFlow = fragment.expertsChatResolver.userFlow
            // collectLatest cancels an unfinished refresh when a newer value arrives. The value
            // itself is ignored; each emission only triggers a refresh.
            userFlow.collectLatest { fragment.refreshExpertsBadge() }
        }
    }
}
