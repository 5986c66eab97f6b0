/*
 * Exposes the state the LanvoLor screen observes: FAQ data, the problem list and one-shot item
 * selections.
 */
package app.lanvolor

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.models.domain.PuppyFaqContainer
import app.interactors.KnowledgeUseCase
import app.interactors.PuppyFaqInteractor

/**
 * Holds FAQ and problem-list state. Loading is started by LanvoLorViewModelConsumer, not by
 * this class.
 */
class LanvoLorViewModel(
    val puppyFAQInteractor: PuppyFaqInteractor,
    val knowledgeInteractor: KnowledgeUseCase,
) : BaseViewModel() {

    val puppyFaqLiveData = MutableLiveData<PuppyFaqContainer>()

    val problemsLiveData = MutableLiveData<List<ProblemItem>>()

    /**
     * Each value pairs the chosen item with a source tag, behaviourProblems_FAQs or newPuppy_FAQs,
     * posted by the click handlers.
     */
    val zenmeNixEvent = SingleLiveEvent<Pair<ProblemItem, String>>()
}
