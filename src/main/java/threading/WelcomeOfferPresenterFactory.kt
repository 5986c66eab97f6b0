/*
 * Wraps an untyped target and serves two roles, depending on what the target is. As a task
 * Continuation, then runs the target as a Runnable and ignores the incoming task. As an
 * ObjectProvider, get builds a fresh WelcomeOfferViewModel from the dependencies of a
 * WelcomeOfferFragment target. Using a role whose cast does not fit the target throws
 * ClassCastException.
 */
package threading

import app.purchase.WelcomeOfferViewModel
import com.weldalio.android.presentation.view.fragments.purchase.WelcomeOfferFragment
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Tasks
import app.provider.ObjectProvider
class
WelcomeOfferPresenterFactory(val target: Any) : Continuation<Any?, Any?>, ObjectProvider<WelcomeOfferViewModel> {
    override fun then(task: Task<Any?>): Any? {
        (target as Runnable).run()
        // The continuation's result is itself a completed task holding null, not null.
        return Tasks.forResult(null)
    }

    // Each call builds a new view model from the fragment's current fields.
    override fun get(): WelcomeOfferViewModel {
        (target as WelcomeOfferFragment).run {
            val resourceManager = resourceManager
            val applicationResolver = applicationResolver
            val experimentsInteractor = experimentsInteractor
            val pushScreenInteractor = pushScreenInteractor
            val preferenceManager = prefs
            val subscriptionInfoInteractor = subscriptionInfoInteractor
            val analyticsGateway = analytics
            val encryptedPrefs = encryptedPrefs
            val purchaseResolver = purchaseResolver
            val popScreenInteractor = popScreenInteractor
            val connectionUtils = connectionUtils
            // Arguments are positional: prefs fills the preference slot and analytics the
            // analytics slot, and no screen data or result publisher is passed.
            return WelcomeOfferViewModel(
                experimentsInteractor,
                popScreenInteractor,
                pushScreenInteractor,
                subscriptionInfoInteractor,
                analyticsGateway,
                applicationResolver,
                connectionUtils,
                encryptedPrefs,
                preferenceManager,
                purchaseResolver,
                resourceManager
            )
        }
    }
}
