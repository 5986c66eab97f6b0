/*
 * One-argument callback whose action is chosen by kind; it returns Unit in every case. Kind 0
 * treats the argument as a course container and opens that course's skill details from the
 * profile, logging the tap. Kind 1 pops the wet-food screen on a Dismiss event. Any other kind
 * writes the argument into the owner, which must be a Compose MutableState.
 */
package app.listeners

import app.navigation.OnboardingStep
import app.screens.SkillDetailsScreenArgs
import androidx.compose.runtime.MutableState as StateHolder
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.AboutWetFoodFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.LessonEventViewModel

class ProfileActionFunction(private val kind: Int, private val owner: Any) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val f = owner as ProfileFragment
                val container = p1 as CourseDataContainer
                // A missing course element falls back to id 0, and that id is both logged and
                // passed to the details screen.
                val id = container.courseElement?.id ?: 0
                f.analytics.trackEvent("click_profile_skill_all", mapOf("course" to id, "source" to "profile_skills"))
                val args = SkillDetailsScreenArgs("SkillDetailsScreenData", id)
                f.pushScreenInteractor.openScreen(OnboardingStep.SKILL_DETAILS, args)
            }
            1 -> {
                val f = owner as AboutWetFoodFragment
                // Only Dismiss is matched; any other event value does nothing.
                when (p1 as LessonEventViewModel.Event) {
                    LessonEventViewModel.Event.Dismiss -> {
                        f.popScreenInteractor.popScreen()
                    }
                }
            }
            else -> {
                // The value type is not checked here, so a state of another type is not caught by
                // this cast.
                @Suppress("UNCHECKED_CAST")
                val state = owner as StateHolder<Any?>
                state.value = p1
            }
        }
        return Unit
    }
}
