/*
 * Contract covering trial start and end, a delayable timer, purchase checks and restoring.
 */
package app.analytics

interface PurchaseStore {
    fun startTrial()
    fun isPurchased(productId: String): Boolean
    fun pauseTimer()
    fun endTrial()
    fun setDelay(delay: Long)
    fun isRunning(): Boolean
    fun stopTimer()
    fun restorePurchases()
    fun isReady(): Boolean
}
