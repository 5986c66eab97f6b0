/*
 * A one-argument callback whose meaning depends on kind. Kind 0 treats the argument as a tapped
 * LessonItem: it logs a step-guide click and pushes the first-session steps screen for that
 * lesson. Any other kind treats the argument as the list of settings items and installs a new
 * SettingsAdapter2 on the settings fragment's recycler view.
 */
package app.firstsession

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SettingsAdapter2
import app.ui.dogbehaviour.SettingsItemHandler
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.SettingItem
import com.weldalio.android.presentation.view.fragments.SettingsFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionTrainingFragment

class LessonStepsFunction : (Any?) -> Unit {
    private val kind: Int
    private val fragment: BaseScreenFragment

    public constructor(baseScreenFragment: BaseScreenFragment, kind: Int) {
        this.kind = kind
        this.fragment = baseScreenFragment
    }

    override fun invoke(obj: Any?) {
        when (this.kind) {
            0 -> {
                // The bare cast smart-casts obj to LessonItem for the rest of this branch and
                // throws ClassCastException if anything else is passed.
                obj as LessonItem
                (this.fragment as FirstSessionTrainingFragment).viewModel.run {
                    analyticsGateway.trackEvent(
                        "click_session_training_stepGuide",
                        mapOf(
                            Pair("Day", obj.helpCourseId ?: ""),
                            Pair("content", ContentNameMapper.toContentName(obj.courseId)),
                            Pair("code", obj.analytic ?: "")
                        )
                    )
                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.FIRST_SESSION_STEPS, FirstSessionStepsScreenData(
                            obj
                        )
                    )
                }
            }

            else -> {
                // Because of erasure, only the list type is checked at runtime here, not its
                // element type.
                obj as MutableList<SettingItem>
                (this.fragment as SettingsFragment).viewBinding.recyclerView.run {
                    // The review and ad-free flags are read once when the adapter is built. A
                    // later preference change shows only when this callback runs again.
                    adapter = SettingsAdapter2(
                        obj,
                        (this@LessonStepsFunction.fragment as SettingsFragment).notificationResolver,
                        (this@LessonStepsFunction.fragment as SettingsFragment).preferencesHelper.isReviewed(),
                        (this@LessonStepsFunction.fragment as SettingsFragment).preferencesHelper.isAdFree(),
                        SettingsItemHandler(this@LessonStepsFunction.fragment as SettingsFragment, 1)
                    )
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }
}
