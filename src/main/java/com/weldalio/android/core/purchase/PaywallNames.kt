package com.weldalio.android.core.purchase

/*
 * The paywalls of other versions name these classes of the build under this package.
 */

typealias PurchaseProduct = app.billing.Product2
