/*
 * Fetches the puppy FAQ with false as its argument and splits the container: before goes to
 * problemsLiveData and firstWeek goes to faqLiveData. Error messages go to stringEvents.
 */
package app.viewmodel

import app.resource.ResultStatus
import com.weldalio.android.models.domain.PuppyFaqContainer

suspend fun PuppyFAQViewModel.loadInformation() {
    val interactor = puppyFAQInteractor
    val intro = problemsLiveData
    val faq = faqLiveData

    val result = interactor.fetchPuppyFaq(false)

    when (result.status) {
        ResultStatus.SUCCESS -> {
            val oldData = result.data as PuppyFaqContainer
            intro.value = oldData.before
            faq.value = oldData.firstWeek
        }
        ResultStatus.ERROR, ResultStatus.FAILURE -> stringEvents.value = result.message
    }
}
