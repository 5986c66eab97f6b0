/*
 * Builds a new LanvoLorViewModel on each get call, passing the fragment's eventTracker and
 * settingsProvider as its two interactors.
 */
package app.lanvolor

import com.weldalio.android.presentation.view.fragments.lanvolor.LanvoLorFragment
import app.provider.ObjectProvider
class LanvoLorViewModelProvider(
    val fragment: LanvoLorFragment,
) : ObjectProvider<LanvoLorViewModel> {

    override fun get(): LanvoLorViewModel {
        with(fragment) {
            return LanvoLorViewModel(
                eventTracker,
                settingsProvider
            )
        }
    }

}
