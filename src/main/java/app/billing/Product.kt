package app.billing

/** The store product under the name the promo screen's callback uses. */
typealias Product = Product2

/** The promo screen's prize text (get_prize) shows the product's price. */
val Product2.prize: String get() = price
