/*
 * Fetches the stores and clears booleanEvents for every status. Success publishes the list to
 * storeItems, while errors and failures publish the message to stringEvents.
 */
package app.viewmodel

import app.resource.ResultStatus

suspend fun StoreListViewModel.loadProducts() {
    val storesResult = storesInteractor.storesRepository.getStores()
    when (storesResult.status) {
        ResultStatus.SUCCESS -> {
            // Throws if a SUCCESS result arrives without data.
            storeItems.value = storesResult.data!!
            booleanEvents.value = false
        }

        ResultStatus.ERROR, ResultStatus.FAILURE -> {
            booleanEvents.value = false
            stringEvents.value = storesResult.message
        }
    }.exhaustive
}
