package di

import s4.PurchaseAnalytics
import s4.PurchaseEvents

/**
 * The main screen's component as the paywalls of other versions ask it for their billing
 * repository and analytics. The application's component (app.di3.AppComponent) implements it.
 */
interface MainComponent {
    fun purchaseEvents(): PurchaseEvents
    fun purchaseAnalytics(): PurchaseAnalytics

    fun getPurchaseEvents(): PurchaseEvents = purchaseEvents()
    fun getPurchaseAnalytics(): PurchaseAnalytics = purchaseAnalytics()
}
