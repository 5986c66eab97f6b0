/*
 * Creates the screen's view model on request, from the preferences, interactors and analytics held
 * by the fragment and from its context.
 */
package lordebex.ui

import audio.YamnetClassifier
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexFragment
import com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex.LordeBexViewModel
import app.provider.ObjectProvider
/**
 * Provides a [LordeBexViewModel] built from the dependencies of [LordeBexFragment].
 */
class LordeBexViewModelFactory(
    private val fragment: LordeBexFragment,
) : ObjectProvider<LordeBexViewModel> {

    override fun get(): LordeBexViewModel {
        val fragment = fragment
        // Each call builds a new view model with a new YamnetClassifier. The fragment must be
        // attached when get runs, or requireContext throws.
        return LordeBexViewModel(
            prefs = fragment.prefs,
            pushScreenInteractor = fragment.pushScreenInteractor,
            analyticsGateway = fragment.analytics,
            appContext = fragment.requireContext(),
            globalResultInteractor = fragment.globalResultInteractor,
            yamNetHelper = YamnetClassifier(fragment.requireContext()),
        )
    }
}
