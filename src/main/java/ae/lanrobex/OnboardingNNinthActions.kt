/*
 * Handles one observed value for one of three screens: id 0 confirms a web-link login on the ninth
 * onboarding screen, id 1 shows the challenge-complete animation, and any other id opens a lesson
 * or the paywall from the training list. Each branch casts the fragment and the value to its own
 * types, so a mismatched pair throws ClassCastException.
 */
package ae.lanrobex

import android.view.View
import app.helpers.AppUtils
import app.lessondetail.LessonDetailScreenData
import app.listeners.BaseScreenFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import com.weldalio.android.R
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.TrainingFragment
import com.weldalio.android.presentation.view.fragments.onboardingn.ninth.OnboardingNNinthFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCompleteFragment

/** Observer callbacks of several screens; [classId] selects the one that runs. */
class OnboardingNNinthActions(val fragment: BaseScreenFragment, val classId: Int) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        when (classId) {
            0 -> {
                val onboardingFragment = fragment as OnboardingNNinthFragment
                // The value carries no data; the cast only checks that it is Unit.
                p0 as Unit
                onboardingFragment.encryptedPrefs.setSoundEnabled(false)
                onboardingFragment.analytics.trackAction("event_webLinkLogin_success")
                AppUtils.showSnackbar(onboardingFragment.requireView(), onboardingFragment.getString(R.string.log_in_success))
            }
            1 -> {
                val challengeFragment = fragment as ChallengeCompleteFragment
                p0 as Unit
                // The view is made visible before the animation starts so that it plays on screen.
                challengeFragment.viewBinding.animationView.visibility = View.VISIBLE
                challengeFragment.viewBinding.animationView.playAnimation()
            }
            else -> {
                val trainingFragment = fragment as TrainingFragment
                val item = p0 as LessonItem
                // A locked lesson goes to the paywall only when isDebug() is true; otherwise, and
                // for free lessons, the lesson detail opens with the lesson and its course.
                if (!item.isFree && trainingFragment.prefs.isDebug()) {
                    trainingFragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PAYWALL, PurchaseScreenData("Training", null, 5), AnimationType.SLIDE)
                } else {
                    trainingFragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LESSON_DETAIL, LessonDetailScreenData(lessonItem = item, courseId = item.courseId, topicId = -1, source = "Training"))
                }
            }
        }
    }
}
