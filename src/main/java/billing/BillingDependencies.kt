/*
 * Bundles the access level mapper and the price formatter into one value.
 */
package billing

class BillingDependencies(
    val accessLevelMapper: AccessLevelMapper,
    val priceFormatter: PriceFormatter,
)
