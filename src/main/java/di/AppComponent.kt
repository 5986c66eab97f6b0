package di

import s4.PurchaseNavigator

/**
 * The part of the application's component that the onboarding F, G and H screens look up: the
 * paywalls' navigator (resources, region, browser), under the names those screens ask for it by.
 * app.di3.AppComponent implements it.
 */
interface AppComponent {
    fun purchaseNavigator(): PurchaseNavigator
    fun roleProvider(): PurchaseNavigator = purchaseNavigator()
    fun rolePreferences(): PurchaseNavigator = purchaseNavigator()
}
