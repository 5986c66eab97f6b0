package app.listeners

import app.model.StateValue
import app.navigation.OnboardingStep
import app.screens.SkillDetailsScreenArgs
import app.state.StateHolder
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.AboutWetFoodFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.LessonEventViewModel

/**
 * kind selects what owner must be: 0 a ProfileFragment, 1 an AboutWetFoodFragment, anything else a
 * StateHolder. p1 must match that kind's type, or a cast throws.
 */
class ProfileActionFunction(private val kind: Int, private val owner: Any) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val f = owner as ProfileFragment
                val container = p1 as CourseDataContainer
                val id = container.id
                f.analytics.trackEvent("click_profile_skill_all", mapOf("course" to id, "source" to "profile_skills"))
                val args = SkillDetailsScreenArgs("SkillDetailsScreenData", id)
                f.openScreenInteractor.openScreen(OnboardingStep.SKILL_DETAILS, args)
            }
            1 -> {
                val f = owner as AboutWetFoodFragment
                // Only Dismiss has an effect here.
                when (p1 as LessonEventViewModel.Event) {
                    LessonEventViewModel.Event.Dismiss -> {
                        f.popScreenInteractor.popScreen()
                    }
                }
            }
            else -> {
                // The generic type is erased at runtime, so this cast is not checked; a wrong type
                // fails only when the value is used.
                @Suppress("UNCHECKED_CAST")
                val state = owner as StateHolder<StateValue>
                state.value = p1 as StateValue
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
