/*
 * Creates a new ExpensiveOfferViewModel on every get() call and fills its eleven constructor
 * arguments by position from the fields of the fragment passed in. Those fields are read when
 * get() runs, not when the factory is built, so they must be set by then, and their order must
 * follow the constructor's parameter order.
 */
package app.purchase

import app.provider.ObjectProvider


import com.weldalio.android.presentation.view.fragments.purchase.ExpensiveOfferFragment

class ExpensiveOfferViewModelFactory(
    private val fragment: ExpensiveOfferFragment
) : ObjectProvider<ExpensiveOfferViewModel> {
    override fun get(): ExpensiveOfferViewModel {
        return ExpensiveOfferViewModel(
            fragment.experimentsInteractor,
            fragment.popScreenInteractor,
            fragment.pushScreenInteractor,
            fragment.subscriptionInfoInteractor,
            fragment.analytics,
            fragment.applicationResolver,
            fragment.connectionUtils,
            fragment.encryptedPrefs,
            fragment.prefs,
            fragment.purchaseResolver,
            fragment.resourceManager
        )
    }
}
