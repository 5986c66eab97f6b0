package app.viewmodel

import app.resource.Status

suspend fun DogTrainerFaqViewModel.loadFaqSuspend() {
    val result = askTrainerFaqInteractor.askTrainerFaqRepository.getFaq()
    when (result.status) {
        // Throws if a SUCCESS result carries null data.
        Status.SUCCESS -> problems.value = result.data!!

        // The message may be null and is posted as is.
        Status.ERROR -> stringEvents.value = result.message
    }
}
