package app.billing

/** The store product under the name the promo screen's callback uses. */
typealias Product = Product2
