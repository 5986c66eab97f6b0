/*
 * Acts as a one-argument callback whose caseIndex picks one of three handlers, each casting target
 * and the argument to the types it needs. Case 0 moves the onboarding selection and publishes a
 * new UI state. Case 1 animates a quiz progress bar and updates the question counter text. Any
 * other index logs a profile skill click and opens lesson detail for that item.
 */
package app.onboarding2

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import app.lessondetail.LessonDetailScreenData
import app.navigation.OnboardingStep
import app.onboarding6.OnboardingThirdItem
import com.weldalio.android.R
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesQuestionsFragment
import kotlin.jvm.functions.Function1

/**
 * Indexes 0 and 1 select their own cases; every other value falls to the profile case, so target
 * must then be a ProfileFragment.
 */
class OnboardingUpdateAction(private val caseIndex: Int, private val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val vm = target as OnboardingViewModel
                // The argument must be an Int that is a valid index into items, otherwise the cast
                // or the list access throws.
                val newPosition = p1 as Int
                vm.uiState.run {
                    val newItems = value.items
                    var newPos = value.selectedPosition
                    // Choosing the already selected position skips the item updates but still
                    // builds a new state below.
                    if (newPos != newPosition) {
                        // For example, moving from position 2 to 4 rewrites item 2 with selected
                        // false and item 4 with true; -1 means there is no old item to clear.
                        if (newPos != -1) newItems[newPos] = newItems[newPos].let {
                            OnboardingThirdItem(it.id, it.title, it.description, false)
                        }
                        newItems[newPosition] = newItems[newPosition].let {
                            OnboardingThirdItem(it.id, it.title, it.description, true)
                        }
                        newPos = newPosition
                    }
                    // The state is rebuilt from newPos and newItems and passed to j with the value
                    // read just before, repeating until j returns true.
                    do {
                        val previous = value
                        // enableContinue is false only while the position is -1, which means
                        // nothing is selected.
                        val new = OnboardingViewModel.UiState(
                            selectedPosition = newPos,
                            enableContinue = newPos != -1,
                            items = newItems
                        )
                    } while (!j(previous, new))
                }
            }
            1 -> {
                val fragment = target as QuizzesQuestionsFragment
                val itemId = p1 as Int
                fragment.viewBinding43.run {
                    // Progress animates from its current value to itemId * 10 over 50 ms at a
                    // linear rate. For example, item 3 gives 30.
                    val progAnim = ObjectAnimator.ofInt(
                        progressIndicator,
                        "progress",
                        progressIndicator.progress,
                        itemId * 10
                    )
                    progAnim.interpolator = LinearInterpolator()
                    progAnim.duration = 50
                    progAnim.start()
                    // For example, this reads "3/10" when questionCount.value is 10.
                    questionCountText.text =
                        fragment.getString(R.string.question_quiz, "$itemId/${fragment.questionCount.value}")
                }
            }
            else -> {
                val fragment = target as ProfileFragment
                // The argument must be a LessonItem; any other type fails this cast before an
                // event is tracked.
                val item = p1 as LessonItem
                // A null analytic throws here, before anything is logged or opened.
                val analyticName = item.analytic!!
                fragment.analytics.trackEvent("click_profile_skill", mapOf("skills" to analyticName))
                val screenData = LessonDetailScreenData(item, 0, -1, "skills", 0, null, 209)
                fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LESSON_DETAIL, screenData)
            }
        }
        return Unit
    }
}
