package di

import s4.PurchaseAnalytics
import s4.PurchaseEvents

/**
 * The main screen's component as the paywalls of other versions ask it for their billing
 * repository and analytics. No component implements it yet.
 */
interface MainComponent {
    fun purchaseEvents(): PurchaseEvents
    fun purchaseAnalytics(): PurchaseAnalytics

    fun getPurchaseEvents(): PurchaseEvents = purchaseEvents()
    fun getPurchaseAnalytics(): PurchaseAnalytics = purchaseAnalytics()
}
