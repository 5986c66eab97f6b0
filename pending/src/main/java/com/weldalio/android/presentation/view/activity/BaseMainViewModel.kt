/*
 * Starts repository loading and an analytics session as soon as the view model is built, then
 * drives billing, usage tracking and session refresh from lifecycle callbacks. The lifecycle
 * overrides are final, so subclasses hook in only through observeSubscriptions, which onCreate
 * calls before launching the purchase refresh; onCleared detaches the billing listener again.
 */
package com.weldalio.android.presentation.view.activity

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import managers.AppRepository
import managers.PreferencesManager
import managers.SessionManager
import managers.UsageTracker
import app.analytics.AnalyticsTracker
import services.BillingManager

abstract class BaseMainViewModel(
    private val repository: AppRepository,
    private val analytics: AnalyticsTracker,
    private val billing: BillingManager,
    private val tracker: UsageTracker,
    private val preferences: PreferencesManager,
    private val session: SessionManager
) : BaseViewModel() {

    init {
        launchWork { repository.loadRepository() }
        launchWork { analytics.startSession() }
    }

    final override fun onCreate(owner: LifecycleOwner) {
        observeSubscriptions()
        launchWork { billing.refreshPurchases() }
    }

    final override fun onStop(owner: LifecycleOwner) {
        tracker.flush()
    }

    final override fun onStart(owner: LifecycleOwner) {
        launchWork { session.refresh() }
    }

    final override fun onCleared() {
        super.onCleared()
        billing.setPurchasesListener(null)
    }

    /**
     * Subclasses register their billing listener here; the base class clears it in onCleared.
     */
    abstract fun observeSubscriptions()

}
