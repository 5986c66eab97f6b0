/*
 * Exposes puppyFAQInteractor for loadWelcomeInfoCoroutine, plus a faqClosed event with no payload.
 */
package app.viewmodel

import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.PuppyFaqInteractor

class WelcomeViewModel(
    val puppyFAQInteractor: PuppyFaqInteractor
) : BaseViewModel() {

    val faqClosed = SingleLiveEvent<Unit>()

}
