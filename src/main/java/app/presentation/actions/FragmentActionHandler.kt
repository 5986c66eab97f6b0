/*
 * Dispatches one untyped callback by the kind fixed at construction. Kind 0 appends a page of
 * comments to the challenge adapter, kind 1 toggles the coaching offer's progress indicator, and
 * any other kind replaces the lesson screen with the session-complete screen. Both target and p1
 * are cast to the types each kind expects, so a mismatched pairing throws ClassCastException.
 */
package app.presentation.actions

import androidx.core.view.isVisible
import app.navigation.OnboardingStep
import app.listeners.BaseScreenFragment
import com.weldalio.android.models.data.Comment
import sessioncomplete.SessionCompleteScreenData
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerCoachingOfferFragment

// --- Widget listener adapter ---
// Uses kind tag to route lambda invocation to the right Fragment method.
class FragmentActionHandler(private val target: BaseScreenFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // CurrentChallengeFragment: append loaded comments
            0 -> {
                val f = target as CurrentChallengeFragment
                val comments = p1 as List<Comment?>?
                f.commentsAdapter?.also {
                    // New comments are appended, not swapped in, so each call must carry only
                    // unseen comments; a null list throws at !! once the adapter exists.
                    it.comments += comments!!
                    it.notifyDataSetChanged()
                }
            }
            // DogTrainerCoachingOfferFragment progress visibility
            1 -> {
                val f = target as DogTrainerCoachingOfferFragment
                // The cast is to a non-null Boolean, so a null p1 throws here.
                val visible = p1 as Boolean
                f.viewBinding.progressLoading.isVisible = visible
            }
            // LessonDetailFragment: open session complete screen
            else -> {
                val f = target as LessonDetailFragment
                f.popScreenInteractor.popScreen()
                f.pushScreenInteractor.openScreen(OnboardingStep.SESSION_COMPLETE, SessionCompleteScreenData(courseId = f.lessonArgs.lessonItem.courseId))
            }
        }
    }
}
