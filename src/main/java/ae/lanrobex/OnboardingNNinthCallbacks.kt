/*
 * Runs one of five callbacks chosen by classId on the object passed as target: routing after the
 * ninth onboarding screen, reading a progress value, setting a challenge title, filling a purchase
 * screen's comment pager, or opening a course from the training list. Each branch casts target and
 * the value to its own types, and every branch returns Unit except id 1, which returns a Float.
 */
package ae.lanrobex

import android.util.Log
import app.adapter.CommentPagerAdapter
import app.course.CourseDetailScreenData
import app.helpers.AppUtils
import app.navigation.OnboardingStep
import app.paywall2.fakeDragCoroutine
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.presentation.view.fragments.TrainingFragment
import com.weldalio.android.presentation.view.fragments.onboardingn.ninth.OnboardingNNinthFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ChallengeCompleteFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

/** Callbacks of several screens; [classId] selects the one that runs on [target]. */
class OnboardingNNinthCallbacks(val classId: Int, val target: Any) : Function1<Any?, Any> {

    override fun invoke(p0: Any?): Any {
        return when (classId) {
            0 -> {
                val onboardingFragment = target as OnboardingNNinthFragment
                p0 as Boolean?
                onboardingFragment.popScreenInteractor.openScreen(OnboardingStep.SPLASH, true)
                // A language resource other than "en" goes straight to inside navigation; only
                // "en" goes through the dark-mode and debug checks.
                if (onboardingFragment.getString(R.string.language) != "en") {
                    onboardingFragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.INSIDE_NAVIGATION)
                } else {
                    if (onboardingFragment.encryptedPrefs.isDarkMode()) {
                        // With dark mode on, the home screen type comes from the experiments
                        // repository and is logged under AB_TEST.
                        val type = onboardingFragment.experimentsInteractor.experimentsRepository.getSelectedHomeScreen()
                        Log.d("AB_TEST", "applyWebHomeScreenType = $type")
                        onboardingFragment.openNextScreen(type)
                    } else {
                        // Otherwise, when isDebug() is false the mobile home screen type opens,
                        // and when it is true analytics is enabled and inside navigation opens.
                        if (!onboardingFragment.prefs.isDebug()) {
                            onboardingFragment.openNextScreen(onboardingFragment.experimentsInteractor.getMobileHomeScreenType())
                        } else {
                            onboardingFragment.prefs.setAnalyticsEnabled(true)
                            onboardingFragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.INSIDE_NAVIGATION)
                        }
                    }
                }
                Unit
            }
            1 -> {
                val progressCallback = target as Function0<*>
                p0 as Float
                (progressCallback.invoke() as Number).toFloat()
            }
            2 -> {
                val challengeFragment = target as ChallengeCompleteFragment
                challengeFragment.viewBinding.tvTitle.text = p0 as String?
                Unit
            }
            3 -> {
                val purchaseFragment = target as PurchaseHFragment
                @Suppress("UNCHECKED_CAST")
                val items = p0 as List<Nothing>?
                purchaseFragment.binding.viewpager.adapter = CommentPagerAdapter(items!!)
                val viewModel = purchaseFragment.viewModel
                // The fake drag runs through the view model's doWork after the pager has its
                // adapter.
                viewModel.doWork { viewModel.fakeDragCoroutine() }
                Unit
            }
            else -> {
                val trainingFragment = target as TrainingFragment
                // A null course throws NullPointerException.
                val item = (p0 as CourseItem?)!!
                val courseId = item.courseId
                if (trainingFragment.isHomeRedesignV2()) {
                    // Age group of the course
                    val type = when (courseId) {
                        // For example, course 25 is "puppy", course 6 is "adult" and course 1 is
                        // "all_ages".
                        0, in 22..30, 34, 38 -> "puppy"
                        6, 7, 15, 16, 17, 18, 20, 21, 32, 35, 39 -> "adult"
                        else -> "all_ages"
                    }
                    // The redesigned home adds courseId and the age group to the event; the older
                    // path sends only the course key and source.
                    trainingFragment.analytics.trackEvent("click_training_course", mapOf("course" to AppUtils.getCourseKey(courseId), "courseId" to courseId.toString(), "source" to "Training", "type" to type))
                } else {
                    trainingFragment.analytics.trackEvent("click_training_course", mapOf("course" to AppUtils.getCourseKey(courseId), "source" to "Training"))
                }
                // The list's scroll state is kept before the course screen is pushed.
                trainingFragment.viewModel.savedState = trainingFragment.viewBinding.trainings.layoutManager?.onSaveInstanceState()
                trainingFragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.COURSE_DETAIL, CourseDetailScreenData(item, "Training"))
                Unit
            }
        }
    }
}
