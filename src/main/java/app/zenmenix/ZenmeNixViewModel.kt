/*
 * Holds the knowledge use case and the outputs that LoadDataConsumer fills: a live problem list,
 * plus a SingleLiveEvent of single ProblemItem values.
 */
package app.zenmenix

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.KnowledgeUseCase
import com.weldalio.android.models.domain.ProblemItem

class ZenmeNixViewModel(
    val knowledgeInteractor: KnowledgeUseCase
) : BaseViewModel() {
    val problemsLiveData = MutableLiveData<List<ProblemItem>>()
    val problemsEvents = SingleLiveEvent<ProblemItem>()
}
