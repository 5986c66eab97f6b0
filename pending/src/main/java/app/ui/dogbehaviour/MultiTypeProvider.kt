package app.ui.dogbehaviour

import app.di.AppGraph
import app.firstsession.FirstSessionStepsArgsProvider
import app.firstsession.FirstSessionStepsScreenData
import app.firstsession.FirstSessionStepsViewModel
import androidx.lifecycle.ViewModel
import app.provider.ObjectProvider
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.weldalio.android.WeldaLioApplication
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorListFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionStepsFragment

public class MultiTypeProvider(
    private val caseIndex: Int,
    private val target: Any?,
) : ObjectProvider<ViewModel>, DeepLinkListener {
    override fun get(): ViewModel {
        return when (caseIndex) {
            0 -> {
                val target = target as DogBehaviorListFragment
                DogBehaviorListViewModel(target.fragmentComponent)
            }
            else -> {
                val target = target as FirstSessionStepsFragment
                FirstSessionStepsViewModel((FirstSessionStepsArgsProvider(target).invoke() as FirstSessionStepsScreenData), target.popScreenInteractor, target.pushScreenInteractor, target.analytics, target.getComponent(AppGraph::class.java)!!.firstSessionLessonInteractor)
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
                if (value.isNotEmpty()) {
                    attrValue[key] = value
                }
            }
            val deepLinkValue = attrValue["deep_link_value"]
            if (deepLinkValue != null) {
                val replace = deepLinkValue.replace(" ", "+")
                val token = target.encryptedPreferenceManager.getToken()
                if (token.isNullOrEmpty()) {
                    target.encryptedPreferenceManager.setToken(replace)
                    target.preferenceManager.setEmailVerified(false)
                    target.encryptedPreferenceManager.setSoundEnabled(true)
                }
            }
            target.analyticsAttributionResolver.getEventSink().onAppOpenAttribution(attrValue)
        }
    }
}
