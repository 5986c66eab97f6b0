/*
 * Loads knowledge-screen content in four sequential stages, each gated by
 * preferenceManager.syncToPrefs with its own key, and reports each completed stage through its own
 * single-shot event. For free users it also requests Selnodex paywalls through a separate
 * callback, keeps every product and publishes the first product of the first paywall. Failures
 * from either path go to one shared errorEvent, which does not say which stage failed.
 */
package com.weldalio.android.presentation.viewmodel

import app.analytics.AnalyticsTracker
import app.base.SingleLiveEvent
import app.analytics.UserPreferences
import app.pets.common.domain.interactor.AnalyticsInteractor
import app.pets.common.domain.interactor.ContentInteractor
import app.interactors.DogBehaviorInteractor
import app.pets.common.domain.interactor.ProgressInteractor
import app.pets.common.domain.interactor.SubscriptionInfoInteractor
import com.selnodex.Selnodex
import com.selnodex.api.entity.paywalls.ProductModel
import com.weldalio.android.core.mvvm.BaseViewModel

class KnowledgeViewModel(
    val puppyFAQInteractor: ProgressInteractor,
    val questionInteractor: AnalyticsInteractor,
    val dogBehaviorInteractor: DogBehaviorInteractor,
    val analyticsGateway: AnalyticsTracker,
    val preferenceManager: UserPreferences,
    val subscriptionInfoInteractor: SubscriptionInfoInteractor,
    val knowledgeInteractor: ContentInteractor
) : BaseViewModel() {
    val faqLoadedEvent = SingleLiveEvent<Unit>()
    val questionsLoadedEvent = SingleLiveEvent<Unit>()
    val dogBehaviorLoadedEvent = SingleLiveEvent<Unit>()
    val knowledgeLoadedEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Unit>()
    val paywallProduct = SingleLiveEvent<ProductModel>()
    /**
     * Plain field written from the paywall callback; it stays empty for users who are not free or
     * when the request fails.
     */
    var paywallProducts: List<ProductModel> = emptyList()
    val progressVisibility = SingleLiveEvent<Boolean>()
    val purchaseSuccessEvent = SingleLiveEvent<Unit>()
    val restoreSuccessEvent = SingleLiveEvent<Unit>()
    val closeEvent = SingleLiveEvent<Unit>()

    fun loadContent() {

        // The paywall callback runs independently of the coroutine below, so its result may arrive
        // before, between or after the content stages.
        if (preferenceManager.isFreeUser()) {
            Selnodex.getPaywalls { paywalls, products, error ->
                if (error != null) {
                    errorEvent.postValue(Unit)

                } else {
                    // products and paywalls are forced non-null; an empty paywall list or an empty
                    // product list makes first() throw NoSuchElementException, and a null product
                    // list throws at the double-bang.
                    paywallProducts = products!!
                    paywallProduct.postValue(paywalls!!.first().products?.first()!!)
                }
            }
        }

        // Each stage has its own try, so a failure posts errorEvent and the following stage still
        // runs; the order is FAQ, questions, behavior, then knowledge.
        launchCoroutine {
            try {
                // When syncToPrefs returns false for a key, that stage is skipped and no loaded
                // event is posted for it.
                if (preferenceManager.syncToPrefs("puppySeqNumber")) {
                    puppyFAQInteractor.fetchProgressCache(Unit)
                    faqLoadedEvent.postValue(Unit)
                }
            } catch (e: Throwable) {
                errorEvent.postValue(Unit)
            }
            try {
                if (preferenceManager.syncToPrefs("questionSeqCache")) {
                    questionInteractor.fetchAnalyticsInfo(Unit)
                    questionsLoadedEvent.postValue(Unit)
                }
            } catch (e: Throwable) {
                errorEvent.postValue(Unit)
            }
            try {
                if (preferenceManager.syncToPrefs("dogBehaviorSeqNumber")) {
                    dogBehaviorInteractor.fetchProgress(Unit)
                    dogBehaviorLoadedEvent.postValue(Unit)
                }
            } catch (e: Throwable) {
                errorEvent.postValue(Unit)
            }
            try {
                if (preferenceManager.syncToPrefs("knowledgeSeqNumber")) {
                    knowledgeInteractor.fetchContent(Unit)
                    knowledgeLoadedEvent.postValue(Unit)
                }
            } catch (e: Throwable) {
                errorEvent.postValue(Unit)
            }
        }
    }

    fun setProgressVisible(visible: Boolean) {
        progressVisibility.postValue(visible)
    }
}
