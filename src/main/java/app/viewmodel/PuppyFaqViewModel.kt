/*
 * Holds the puppy FAQ lists that loadInformation fills and an event for clicked problems.
 */
package app.viewmodel

import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.PuppyFaqInteractor
import app.analytics.ResourceProvider
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.models.domain.ProblemItem

class PuppyFAQViewModel(
    val puppyFAQInteractor: PuppyFaqInteractor,
    val resourceManager: ResourceProvider
) : BaseViewModel() {

    /**
     * Backs selectedItemIndex; both names read and write this one counter.
     */
    var pendingRequests = 0

    /**
     * Receives the container's before list, while faqLiveData receives firstWeek.
     */
    val problemsLiveData = MutableLiveData<List<ProblemItem>>()

    val faqLiveData = MutableLiveData<List<ProblemItem>>()

    val problemClickEvent = SingleLiveEvent<ProblemItem>()

    // The name that FragmentInvokeNavigator uses for the counter set before a click
    var selectedItemIndex: Int
        get() = pendingRequests
        set(value) { pendingRequests = value }
}
