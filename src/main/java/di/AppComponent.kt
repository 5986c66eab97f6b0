package di

import app.analytics.NetworkMonitor
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import s4.PurchaseCache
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

    // What the paywalls of other versions also ask it for: their purchase cache, network
    // check and routers.
    fun purchaseCache(): PurchaseCache
    fun errorHandler(): NetworkMonitor
    fun useCaseDependency(): UseCaseDependency
    fun productsUseCaseDependency(): ProductsUseCaseDependency

    // The same lookups under the names other screens give them.
    fun getNavigator(): PurchaseNavigator = purchaseNavigator()
    fun getPurchaseCache(): PurchaseCache = purchaseCache()
    fun getErrorHandler(): NetworkMonitor = errorHandler()
}
