/*
 * Serves as the knowledge screen's view model by forwarding all twelve dependencies to
 * BaseKnowledgeViewModel in declaration order; it adds no behaviour of its own. Only analytics and
 * purchaseResolver are declared as properties here. ItemClickHandler also reaches the navigator,
 * the network monitor, refreshEvent and isLoading through this type, so those members must stay
 * reachable from it.
 */
package app.knowledge

import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.analytics.UserPreferences
import app.interactors.DogBehaviorInteractor
import app.interactors.KnowledgeItemsProvider as GetKnowledgeItemsInteractor
import app.interactors.KnowledgeUseCase
import app.interactors.PuppyFaqInteractor
import app.interactors.QuestionRepositoryHolder
import app.interactors.ScreenAnimationNavigator
import app.interactors.SubscriptionUseCase

class KnowledgeViewModel(
    puppyFAQInteractor: PuppyFaqInteractor,
    questionInteractor: QuestionRepositoryHolder,
    dogBehaviorInteractor: DogBehaviorInteractor,
    val analytics: AnalyticsTracker,
    preferenceManager: UserPreferences,
    subscriptionInfoInteractor: SubscriptionUseCase,
    knowledgeInteractor: KnowledgeUseCase,
    val purchaseResolver: SubscriptionRepository,
    pushScreenInteractor: ScreenAnimationNavigator,
    applicationResolver: TitleProvider,
    connectionUtils: NetworkMonitor,
    getKnowledgeItemsInteractor: GetKnowledgeItemsInteractor,
) : BaseKnowledgeViewModel(
    puppyFAQInteractor,
    questionInteractor,
    dogBehaviorInteractor,
    analytics,
    preferenceManager,
    subscriptionInfoInteractor,
    knowledgeInteractor,
    purchaseResolver,
    pushScreenInteractor,
    applicationResolver,
    connectionUtils,
    getKnowledgeItemsInteractor,
)
