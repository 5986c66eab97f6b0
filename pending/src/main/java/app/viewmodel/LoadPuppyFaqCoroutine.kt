package app.viewmodel

import app.resource.ResultStatus

suspend fun PuppyFAQViewModel.loadInformation() {
    val interactor = puppyFAQInteractor
    val intro = problemsLiveData
    val faq = faqLiveData

    val result = interactor.fetchPuppyFaq(false)

    when (result.status) {
        ResultStatus.SUCCESS -> {
            // SUCCESS is assumed to carry data; a null throws. Both lists come from one response.
            val oldData = result.data!!
            intro.value = oldData.before
            faq.value = oldData.firstWeek
        }
        ResultStatus.ERROR -> errorLiveData.value = result.message
    }
}
