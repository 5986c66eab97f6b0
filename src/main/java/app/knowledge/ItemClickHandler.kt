/*
 * Routes a tapped row to a screen, with the arity given at construction choosing the branch: arity
 * 0 treats the target as a KnowledgeFragment and the argument as a KnowledgeItem, and any other
 * arity treats them as a MyCoursesFragment2 and a HealthCareTipsContentItem. Both branches reach
 * the navigator and the analytics tracker through the fragment's view model, so that view model
 * must exist when a click arrives. A target or argument of the wrong type fails at its cast with a
 * ClassCastException.
 */
package app.knowledge

import app.billing.PurchaseInfo
import app.listeners.BaseScreenFragment
import app.listeners.HealthCareScreenData
import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep
import app.quizzes.QuizzesListScreenData
import app.ui.ListStateSaver
import com.weldalio.android.models.domain.HealthCareTipsContentItem
import com.weldalio.android.models.domain.KnowledgeItem
import com.weldalio.android.presentation.view.fragments.knowledge.KnowledgeFragment

/**
 * Implementing Function1 lets one instance serve as a one-argument click callback; arity is never
 * checked against the target's actual type.
 */
class ItemClickHandler(val target: BaseScreenFragment, val arity: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                val fragment = target as KnowledgeFragment
                val item = p1 as KnowledgeItem
                val viewModel = fragment.viewModel
                val analytics = viewModel.analytics
                val pushScreenInteractor = viewModel.pushScreenInteractor
                // Branches follow the position of the item's type in KnowledgeType
                when (item.type.ordinal) {
                    0 -> pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PUPPY_FAQ)
                    1 -> pushScreenInteractor.openScreenWithAnimation(OnboardingStep.DOG_BEHAVIOR_LIST)
                    // This branch tags the health-care screen with the source knowledge, while the
                    // other arity opens the same screen tagged main_screen.
                    2 -> pushScreenInteractor.openScreenWithAnimation(OnboardingStep.HEALTH_CARE_LIST, HealthCareScreenData("HealthCareScreenData", "knowledge"))
                    3 -> pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROBLEM_LIST)
                    4 -> {
                        analytics.logEvent("click_kb_store")
                        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.STORE_LIST)
                    }
                    5 -> {
                        viewModel.analytics.logEvent("click_kb_upgrade")
                        // The purchase info uses a fixed product id and is built before the
                        // network check, but it is only used when a network is available.
                        val purchaseInfo = PurchaseInfo("doggy_android_annual_3dtrial", "Google play")
                        // Without a network no purchase starts: the popup event is logged,
                        // refreshEvent is posted, and isLoading is left as it was.
                        if (!viewModel.connectionUtils.isNetworkAvailable()) {
                            analytics.logEvent("popup_nointernet_paywall")
                            viewModel.refreshEvent.postValue(Unit)
                        } else {
                            // Loading is posted before the purchase flow launches, and
                            // PurchaseCallback receives the same view model.
                            viewModel.isLoading.postValue(true)
                            viewModel.purchaseResolver.launchPurchaseFlow(purchaseInfo, PurchaseCallback(viewModel))
                        }
                    }
                    6 -> {
                        analytics.trackEventWithParams("click_quiz_banner", mapOf("source" to "screen_kb"))
                        val screenData = QuizzesListScreenData("QuizzesListScreenData", "screen_kb")
                        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.QUIZZES_LIST, screenData)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }
            else -> {
                val fragment = target as MyCoursesFragment2
                // Only the cast matters here; nothing in the item changes which screen opens.
                p1 as HealthCareTipsContentItem
                // The list's scroll state is stored in the view model under the key newState
                // before navigating away.
                fragment.viewModel.listState = ListStateSaver.save(fragment.binding.recyclerView, "newState")
                val viewModel = fragment.viewModel
                viewModel.analytics.logEvent("click_health_care")
                viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.HEALTH_CARE_LIST, HealthCareScreenData("HealthCareScreenData", "main_screen"))
            }
        }
    }
}
