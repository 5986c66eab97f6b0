package factories

import app.purchase.PromoActionViewModel
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment
import com.weldalio.android.presentation.view.fragments.sessioncomplete.SessionCompleteFragment
import events.Observer
import events.ObserverSource
import events.PlaceholderObserverSource
import androidx.lifecycle.ViewModel
import app.provider.ObjectProvider
import sessioncomplete.SessionCompleteViewModel

/**
 * One class fills several roles, picked by kind and by the runtime type of source. Each method
 * casts source, so a source of the wrong type throws ClassCastException.
 */
class ViewModelFactory(val kind: Int, val source: Any) : ObserverSource,
    ObjectProvider<ViewModel> {
    override fun addObserver(observer: Observer) {
        val subject = source as Subject
        // Locking on subject keeps the placeholder check and both adds atomic against any other
        // code that locks subject.
        synchronized(subject) {
            // Keep the observer while only a placeholder source is set
            if (subject.observerSource is PlaceholderObserverSource) {
                subject.pendingObservers.add(observer)
            }
            // The current source always receives the observer, even when it is only the
            // placeholder.
            subject.observerSource.addObserver(observer)
        }
    }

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
                source.screenData.value,
                source.analytics,
                source.prefs,
                source.popScreenInteractor,
                source.resourceManager,
            )
        }
}
