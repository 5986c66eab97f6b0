/*
 * Fires fakeDragEvent twice, 600 ms apart, starting after 600 ms.
 */
package app.paywall2

import kotlinx.coroutines.delay

suspend fun PurchaseViewModel.fakeDragCoroutine() {
    delay(600)
    fakeDragEvent.value = Unit
    delay(600)
    fakeDragEvent.value = Unit
}
