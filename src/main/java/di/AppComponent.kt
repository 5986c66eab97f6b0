package di

import app.analytics.NetworkMonitor
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import s4.PurchaseCache
import s4.PurchaseNavigator

/**
 * The part of a component that hands the paywalls of other versions their resources, purchase
 * cache, network check and routers. Those paywalls have no route in this build, and no component
 * implements it yet.
 */
interface AppComponent {
    fun purchaseNavigator(): PurchaseNavigator
    fun purchaseCache(): PurchaseCache
    fun errorHandler(): NetworkMonitor
    fun useCaseDependency(): UseCaseDependency
    fun productsUseCaseDependency(): ProductsUseCaseDependency

    // The same lookups under the names other screens give them.
    fun getNavigator(): PurchaseNavigator = purchaseNavigator()
    fun getPurchaseCache(): PurchaseCache = purchaseCache()
    fun getErrorHandler(): NetworkMonitor = errorHandler()
}
