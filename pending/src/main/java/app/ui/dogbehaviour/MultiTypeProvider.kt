/*
 * Serves three callback roles from one target object chosen at construction. get() builds a screen
 * view model for a fragment, accept() registers the target with a rollouts registry, and
 * onDeepLinking() stores a deep-link token and forwards attribution data for the application. Each
 * method casts the same target to a different type, so an instance works only for the role its
 * target fits, and any other call throws ClassCastException.
 */
package app.ui.dogbehaviour

import android.util.Log
import app.callbacks.ValueCallbacks
import app.callbacks.ValueSupplier
import app.firstsession.FirstSessionStepsScreenData
import app.firstsession.FirstSessionStepsViewModel
import app.rollouts.RolloutsRegistry
import app.rollouts.RolloutsSubscriber
import app.utils.ObjectProvider
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.weldalio.android.WeldaLioApplication
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorListFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionStepsFragment

public class MultiTypeProvider(
    private val caseIndex: Int,
    private val target: Any?,
) : ObjectProvider<Any>, ValueCallbacks.ValueConsumer<ValueSupplier<RolloutsRegistry>>, DeepLinkListener {
    /**
     * Index 0 builds a DogBehaviorViewModel from the list fragment's interactor. Any other index
     * builds a FirstSessionStepsViewModel, reading the fragment's lazy component as its screen
     * data.
     */
    override fun get(): Any? {
        return when (caseIndex) {
            0 -> {
                val target = target as DogBehaviorListFragment
                DogBehaviorViewModel(target.dogBehaviorInteractor)
            }
            else -> {
                val target = target as FirstSessionStepsFragment
                FirstSessionStepsViewModel((target.lazyComponent.value as FirstSessionStepsScreenData), target.popScreenInteractor, target.pushScreenInteractor, target.analytics, target.saveFirstSessionLessonInteractor)
            }
        }
    }

    public override fun accept(value: ValueSupplier<RolloutsRegistry>) {
        (target as RolloutsSubscriber).also {
            value.get().register(it)
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null as Throwable?)
            }
        }
    }

    public override fun onDeepLinking(result: DeepLinkResult) {
        val target = target as WeldaLioApplication
        if (result.status == DeepLinkResult.Status.FOUND) {
            val clickEvent = result.deepLink.clickEvent
            val attrValue = mutableMapOf<String, String>()
            for (key in clickEvent.keys()) {
                val value = clickEvent.optString(key)
                // optString gives an empty string for blank values, and those keys are left out of
                // the map.
                if (value.isNotEmpty()) {
                    attrValue[key] = value
                }
            }
            val deepLinkValue = attrValue["deep_link_value"]
            if (deepLinkValue != null) {
                // Spaces become '+', so 'a b' is stored as 'a+b'. An existing non-empty token is
                // never overwritten.
                val replace = deepLinkValue.replace(" ", "+")
                val token = target.encryptedPreferenceManager.token
                if (token.isNullOrEmpty()) {
                    target.encryptedPreferenceManager.token = replace
                    target.preferenceManager.isEmailVerified = false
                    target.encryptedPreferenceManager.isSoundEnabled = true
                }
            }
            // This is sent for every FOUND result, with or without a deep_link_value.
            target.analyticsAttributionResolver.getEventSink().onAppOpenAttribution(attrValue)
        }
    }
}
