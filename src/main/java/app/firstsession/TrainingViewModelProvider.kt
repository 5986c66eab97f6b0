/*
 * Builds the view model for one of two fragments, chosen by kind. Kind 0 creates a
 * FirstSessionTrainingViewModel from the training fragment's screen data and dependencies. Any
 * other kind creates a FensaZoViewModel from the welcome fragment's prefs, navigators and
 * analytics.
 */
package app.firstsession

import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionTrainingFragment
import com.weldalio.android.presentation.view.fragments.vetchatwelcome.FensaZoWelcomeFragment
import app.listeners.BaseScreenFragment
import app.provider.ObjectProvider
import fensazo.FensaZoViewModel

public class TrainingViewModelProvider : ObjectProvider<Any> {
    private val kind: Int
    private val fragment: BaseScreenFragment

    public constructor(baseScreenFragment: BaseScreenFragment, kind: Int) {
        this.kind = kind
        this.fragment = baseScreenFragment
    }

    override fun get(): Any {
        return when (this.kind) {
            0 -> {
                val data: FirstSessionTrainingFragment = this.fragment as FirstSessionTrainingFragment
                // The screen data must be a FirstSessionRepeatScreenData. A new view model is
                // built on every get call, and the fragment cast throws if it does not match kind.
                FirstSessionTrainingViewModel(
                    data.getScreenData() as FirstSessionRepeatScreenData,
                    data.popScreenInteractor,
                    data.pushScreenInteractor,
                    data.firstSessionLessonInteractor,
                    data.unlockStepExecutor,
                    data.analytics
                )
            }

            else -> FensaZoViewModel(
                (this.fragment as FensaZoWelcomeFragment).prefs,
                (this.fragment as FensaZoWelcomeFragment).pushScreenInteractor,
                (this.fragment as FensaZoWelcomeFragment).popScreenInteractor,
                (this.fragment as FensaZoWelcomeFragment).analytics
            )
        }
    }
}
