/*
 * Base view model that also handles lifecycle callbacks and runs the app's startup and purchase
 * work. Construction queues the remote config fetch and notification setup through doWork.
 * onCreate lets the subclass register its subscription listener, then queues the
 * attribution-parameter resolution. onStart refreshes products. onDestroy persists attribution,
 * and onCleared detaches the purchase listener that the subclass attached.
 */
package galteren

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.SubscriptionRepository
import app.base.BaseViewModel
import app.interactors.AnalyticsAttribution
import app.interactors.ExperimentsInteractor
import app.interactors.NavigationBackInteractor
import app.interactors.SetUpNotificationInteractor

/**
 * Base lifecycle observer
 */
abstract class BaseLifecycleObserver(
    private val experimentsInteractor: ExperimentsInteractor,
    private val analyticsGateway: AnalyticsTracker,
    private val purchaseResolver: SubscriptionRepository,
    private val attributionDataHandleInteractor: AnalyticsAttribution,
    private val setUpNotificationInteractor: SetUpNotificationInteractor,
    private val reopenInteractor: NavigationBackInteractor
) : BaseViewModel() {

    /**
     * Both jobs are queued at construction, so they start before any lifecycle callback arrives;
     * how doWork runs them is defined in BaseViewModel.
     */
    init {
        this.doWork { experimentsInteractor.fetchRemoteConfig() }
        this.doWork { setUpNotificationInteractor.setUp() }
    }

    final override fun onCreate(owner: LifecycleOwner) {
        // The listener is registered synchronously, before the attribution job is queued.
        trackSubscriptions()

        this.doWork { processAttributionDataHandling() }
    }

    final override fun onStart(owner: LifecycleOwner) {
        this.doWork { purchaseResolver.updateProducts() }
    }

    final override fun onDestroy(owner: LifecycleOwner) {
        attributionDataHandleInteractor.saveAttributionInPreferences()
    }


    final override fun onCleared() {
        super.onCleared()
        // Detaches the listener set in trackSubscriptions so the repository stops calling back
        // into this observer.
        purchaseResolver.setListener(null)
    }

    abstract fun trackSubscriptions()

    /**
     * Picks the attribution value to store. On the first API request: if saved is default and
     * current is X, it stores X; if saved is Y (not default), it keeps Y whatever the current
     * value is; if both are default, it stores default. On later requests it stores the current
     * value only when it is not default, otherwise the stored value is left alone.
     */
    private suspend fun processAttributionDataHandling() {

        attributionDataHandleInteractor.wasBirdSourceAdjust = true

        val representative = attributionDataHandleInteractor.getRelevantParameter()
        if (setUpNotificationInteractor.getIsFirstApiRequest()) {
            val savedRepresentative = attributionDataHandleInteractor.getSavedParameter()

            if (savedRepresentative == attributionDataHandleInteractor.getDefaultParameter()
                && representative != attributionDataHandleInteractor.getDefaultParameter()
            ) {
                attributionDataHandleInteractor.save(representative)
            } else if (savedRepresentative != attributionDataHandleInteractor.getDefaultParameter()) {
                attributionDataHandleInteractor.save(savedRepresentative)
            } else {
                attributionDataHandleInteractor.save(attributionDataHandleInteractor.getDefaultParameter())
            }
        } else {
            if (representative != attributionDataHandleInteractor.getDefaultParameter()) {
                attributionDataHandleInteractor.save(representative)
            }
        }

        // Firebase properties always get the current value, even when the saved value was kept
        // above.
        if (setUpNotificationInteractor.getHasToAddFirebaseUserProperties()) {
            attributionDataHandleInteractor.addFirebaseUserProps(representative)
        }
    }
}
