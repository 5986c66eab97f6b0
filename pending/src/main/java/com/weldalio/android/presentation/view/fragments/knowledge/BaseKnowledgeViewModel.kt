/*
 * Shared state for knowledge-base screens: one-shot events for progress, paywall and no-internet,
 * and the live list of knowledge items. Every dependency is a public property so that subclasses
 * and the loading coroutine can reach it. On lifecycle creation, loading is handed to
 * LoadKnowledgeCoroutine, which gets this view model. Each resume logs the screen view.
 */
package com.weldalio.android.presentation.view.fragments.knowledge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.KnowledgeItem
import knowledge.LoadKnowledgeCoroutine
import app.base.SingleLiveEvent
import f5.ContentRepository
import repository.KnowledgeLoader
import repository.KnowledgeRepository
import repository.KnowledgeSettings
import repository.PriceProvider
import repository.PurchaseRepository
import f5.Router
import app.analytics.AnalyticsTracker
import services.Billing
import app.analytics.NetworkMonitor
import services.Preferences
import app.analytics.UserPreferences
abstract class BaseKnowledgeViewModel(
    val knowledgeRepository: KnowledgeRepository,
    val knowledgeLoader: KnowledgeLoader,
    val knowledgeSettings: KnowledgeSettings,
    val analytics: AnalyticsTracker,
    val userRepository: UserPreferences,
    val purchaseRepository: PurchaseRepository,
    val priceProvider: PriceProvider,
    val billing: Billing,
    val resourceProvider: ContentRepository,
    val preferences: Preferences,
    val networkMonitor: NetworkMonitor,
    val router: Router

) : BaseViewModel() {
    val showProgress = SingleLiveEvent<Boolean>()
    val showPaywall = SingleLiveEvent<Unit>()
    val showNoInternet = SingleLiveEvent<Unit>()
    val knowledgeItems = MutableLiveData<List<KnowledgeItem>>()

    /**
     * Final, so no subclass can drop the screen tracking on resume.
     */
    final override fun onResume(owner: LifecycleOwner) {
        analytics.trackScreen("screen_kb", null)
    }

    /**
     * Loading starts only when the owner reaches onCreate, so knowledgeItems has no value before
     * then.
     */
    final override fun onCreate(owner: LifecycleOwner) {
        launchWork(LoadKnowledgeCoroutine(this, null))
    }
}
