/*
 * Builds a new KnowledgeViewModel on every get call from dependencies the given KnowledgeFragment
 * already holds. Arguments are passed by name, so each fragment field goes to the parameter named
 * beside it regardless of order. All of these fields must be set before get runs.
 */
package app.knowledge

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.knowledge.KnowledgeFragment

class KnowledgeViewModelFactory(val fragment: KnowledgeFragment) : ObjectProvider<KnowledgeViewModel> {
    override fun get(): KnowledgeViewModel {
        return KnowledgeViewModel(
            puppyFAQInteractor = fragment.petRepository,
            questionInteractor = fragment.contentRepository,
            dogBehaviorInteractor = fragment.subscriptionRepository,
            analytics = fragment.analytics,
            preferenceManager = fragment.prefs,
            subscriptionInfoInteractor = fragment.trainingRepository,
            knowledgeInteractor = fragment.userRepository,
            purchaseResolver = fragment.mainRouter,
            pushScreenInteractor = fragment.pushScreenInteractor,
            applicationResolver = fragment.navigator,
            connectionUtils = fragment.preferences,
            getKnowledgeItemsInteractor = fragment.settingsRepository
        )
    }
}
