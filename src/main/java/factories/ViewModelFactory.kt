package factories

import app.purchase.PromoActionViewModel
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment
import com.weldalio.android.presentation.view.fragments.sessioncomplete.SessionCompleteFragment
import androidx.lifecycle.ViewModel
import app.provider.ObjectProvider
import sessioncomplete.SessionCompleteViewModel

/**
 * Builds the view model picked by kind; source is cast, so a source of the wrong type throws
 * ClassCastException. (The observer-source role merged in from a library's own lambdas is not the
 * app's and is left out.)
 */
class ViewModelFactory(val kind: Int, val source: Any) :
    ObjectProvider<ViewModel> {
    override fun get(): ViewModel =
        when (kind) {
            // Kind 1 builds the promo model; every other kind falls through to the
            // session-complete model.
            1 -> PromoActionViewModel(
                (source as PromoActionFragment).resourceManager,
                source.applicationResolver,
                source.pushScreenInteractor,
                source.setGlobalResultInteractor,
                source.prefs,
                source.subscriptionInfoInteractor,
                source.experimentsInteractor,
                source.analytics,
                source.encryptedPrefs,
                source.purchaseResolver,
                source.popScreenInteractor,
                source.connectionUtils
            )
            else -> SessionCompleteViewModel(
                (source as SessionCompleteFragment).connectionUtils,
                source.reorderStarted,
                source.analytics,
                source.prefs,
                source.popScreenInteractor,
                source.resourceProvider,
            )
        }
}
