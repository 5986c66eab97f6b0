/*
 * Stores fetched behavior items in items on success, or posts the message to stringEvents on error
 * or failure.
 */
package app.ui.dogbehaviour

import app.resource.ResultStatus

suspend fun DogBehaviorResultViewModel.loadDogBehaviorDataCoroutine() {
    dogBehaviorInteractor.fetchDogBehavior(false).run {
        when (status) {
            ResultStatus.SUCCESS -> {
                items = data!!
            }
            ResultStatus.ERROR, ResultStatus.FAILURE -> {
                stringEvents.value = message
            }
        }
    }
}
