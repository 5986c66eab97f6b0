package com.weldalio.android.injection.purchase

import app.interactors.ExperimentsInteractor
import app.interactors.SubscriptionInfoInteractor

/** What the purchase screens take from the purchase part of the dependency graph. */
interface PurchaseComponent {
    val subscriptionInfoInteractor: SubscriptionInfoInteractor
    val experimentsInteractor: ExperimentsInteractor
}
