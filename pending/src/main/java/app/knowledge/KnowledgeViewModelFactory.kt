package app.knowledge

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.knowledge.KnowledgeFragment

/**
 * Reads each dependency from the fragment when get() runs. The fragment's fields must therefore be
 * set before the view model is created.
 */
class KnowledgeViewModelFactory(val fragment: KnowledgeFragment) : ObjectProvider<KnowledgeViewModel> {
    override fun get(): KnowledgeViewModel {
        // Arguments are named, so their order here need not follow the constructor.
        return KnowledgeViewModel(
            puppyFAQInteractor = fragment.puppyFAQInteractor,
            questionInteractor = fragment.questionInteractor,
            dogBehaviorInteractor = fragment.dogBehaviorInteractor,
            analytics = fragment.analytics,
            preferenceManager = fragment.preferenceManager,
            subscriptionInfoInteractor = fragment.subscriptionInfoInteractor,
            knowledgeInteractor = fragment.knowledgeInteractor,
            purchaseResolver = fragment.purchaseResolver,
            pushScreenInteractor = fragment.pushScreenInteractor,
            applicationResolver = fragment.applicationResolver,
            connectionUtils = fragment.connectionUtils,
            getKnowledgeItemsInteractor = fragment.getKnowledgeItemsInteractor
        )
    }
}
