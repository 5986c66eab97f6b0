/*
 * Holds the dog trainer FAQ: the store it loads from, the problem list that loadFaqSuspend fills,
 * a selected index starting at 0, and one-shot selection and refresh events.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.AskTrainerFaqStore
import com.weldalio.android.models.domain.ProblemItem

class DogTrainerFaqViewModel(
    val askTrainerFaqInteractor: AskTrainerFaqStore
) : BaseViewModel() {
    val problems = MutableLiveData<List<ProblemItem>>()
    val problemSelectedEvent = SingleLiveEvent<ProblemItem>()
    var selectedIndex: Int = 0
    val refreshEvent = SingleLiveEvent<Unit>()
}
