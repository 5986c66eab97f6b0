/*
 * One object serves as the callback for three interfaces, with kind and source fixed at
 * construction. get builds a view model from the dependencies the source fragment exposes. create
 * passes the source and the component container to the remote-config registrar. onSuccess hands
 * the received value to the source as a PuppyFaqItemAction.
 */
package app.firstsession

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import app.listeners.PuppyFaqItemAction
import app.viewmodel.PuppyFAQViewModel
import com.google.android.gms.tasks.OnSuccessListener as EventCallback
import com.weldalio.android.presentation.view.fragments.PuppyFAQFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionLearningFragment
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import app.provider.ObjectProvider
/**
 * In get(), kind 0 expects a FirstSessionLearningFragment and any other kind a PuppyFAQFragment.
 * create and onSuccess cast the source whatever the kind.
 */
public class FragmentProvider : ObjectProvider<Any?>, ComponentFactory<Any?>, EventCallback<Any?> {
    private val kind: Int
    private val source: Any

    public constructor(kind: Int, obj: Any) {
        this.kind = kind
        this.source = obj
    }

    override fun get(): Any? {
        return when (this.kind) {
            0 -> {
                // The screen data is read on every get call and must be a
                // FirstSessionLearningScreenData. The fragment's navigators and analytics go
                // straight into the new view model.
                val data = (this.source as FirstSessionLearningFragment).getScreenData() as FirstSessionLearningScreenData
                FirstSessionLearningViewModel(
                    data,
                    (this.source as FirstSessionLearningFragment).popScreenInteractor,
                    (this.source as FirstSessionLearningFragment).pushScreenInteractor,
                    (this.source as FirstSessionLearningFragment).analytics
                )
            }

            else -> PuppyFAQViewModel(
                (this.source as PuppyFAQFragment).puppyFAQInteractor,
                (this.source as PuppyFAQFragment).resourceManager
            )
        }
    }

    /**
     * For this call the source must be a Qualified instance, otherwise the cast throws.
     */
    override fun create(container: ComponentContainer): Any? {
        return RemoteConfigRegistrar.a(this.source as Qualified<*>, container)
    }

    override fun onSuccess(obj: Any?) {
        when (this.kind) {
            0 -> {
                (this.source as PuppyFaqItemAction).invoke(obj)
            }

            else -> (this.source as PuppyFaqItemAction).invoke(obj)
        }
    }
}
