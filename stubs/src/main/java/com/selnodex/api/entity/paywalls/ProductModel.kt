// Stand-in for the Selnodex SDK's paywall entities (see com/selnodex/Selnodex.kt).
package com.selnodex.api.entity.paywalls

class PaywallModel(val developerId: String, val products: List<ProductModel>)

class ProductModel(val vendorProductId: String, val localizedPrice: String?)

class PurchaseModel(val vendorProductId: String, val orderId: String?)
