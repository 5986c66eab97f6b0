/*
 * Waits 1.3 seconds, then fires scrollEvent once.
 */
package app.paywall2

import kotlinx.coroutines.delay

suspend fun PurchaseViewModel.scrollAnimationCoroutine() {
    delay(1300)
    scrollEvent.value = Unit
}
