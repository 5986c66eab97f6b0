/*
 * Advances a lesson when its continue control is tapped. If the step's first button points to
 * another step, the view model follows it. Otherwise the lesson ends: a completion analytics event
 * is logged unless the source is Testing, and then the current step index chooses which follow-up
 * event, if any, to post along with complete. The popup branches run only when
 * preferences.lastPopupTime is non-negative and AppUtils.isTimeElapsed accepts it, and they store
 * the new show time.
 */
package app.solvinix

import android.view.View
import app.binding.OnboardingOptionsBinding
import app.helpers.AppUtils
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment

class NextStepClickListener(
    val fragment: SolviNixFragment,
    val binding: OnboardingOptionsBinding
) : View.OnClickListener {
    override fun onClick(p0: View?) {

        with(fragment.viewModel) {
            selectedStepEvent.value!!.response!!.also { selectedStep ->
                val button = selectedStep.buttons[0]
                // A nextId of -1 marks the end of the chain. buttons[0] throws if the step has no
                // buttons.
                if (button.nextId != -1) {
                    binding.firstButton.visibility = View.GONE
                    onButtonClick(button)
                } else {
                    val lastStep = stepsCount - 1
                    if (source != "Testing") {
                        val lessonCourse = course
                        val params = if (lessonCourse == null) {
                            defaultAnalyticsParams()
                        } else {
                            // Maps the lessonType ordinal to a label: ordinal 1 gives exercise,
                            // ordinal 2 gives video, and any other ordinal or a null type gives
                            // article.
                            val type = when (lessonItem.lessonType?.ordinal) {
                                1 -> "exercise"
                                2 -> "video"
                                else -> "article"
                            }
                            mapOf(
                                "source" to source,
                                "type" to type,
                                "lessonNumber" to lessonNumber,
                                "duration" to lessonItem.lessonDurationMinutes,
                                "course" to lessonCourse,
                                "id" to (lessonItem.lessonId ?: "")
                            )
                        }
                        analytics.logEvent("click_lesson_complete", params)
                    }

                    // Some steps open an extra screen when the step is finished
                    val step = currentStep
                    // Branches are checked in order and only the first match runs. For example,
                    // with stepsCount 30, lastStep is 29. Step 29 of a NOT_STARTED lesson posts
                    // lastStepEvent, while step 29 of a started but unfinished lesson reaches the
                    // step-29 popup branch.
                    when {
                        step == lastStep && lessonItem.courseLessonStatus == CourseLessonStatus.NOT_STARTED -> {
                            complete(true)
                            lastStepEvent.postValue(null)
                        }
                        step == 0 -> {
                            complete(true)
                            firstStepEvent.postValue(null)
                        }
                        step == 1 && lessonItem.courseLessonStatus != CourseLessonStatus.COMPLETED && languageCode == "en" -> {
                            complete(true)
                            surveyEvent.value = "1"
                        }
                        (currentStep == 2 || currentStep == 14 || currentStep == 29) &&
                            preferences.lastPopupTime >= 0L && AppUtils.isTimeElapsed(preferences.lastPopupTime) -> {
                            // The popup branches do not call complete. They store the show time so
                            // that the next isTimeElapsed check measures from now.
                            onPopupShown()
                            preferences.lastPopupTime = System.currentTimeMillis()
                            popupEvent.postValue(null)
                        }
                        // A negative lastPopupTime turns off this branch and both popup branches.
                        currentStep == 3 && lessonItem.courseLessonStatus != CourseLessonStatus.COMPLETED && preferences.lastPopupTime >= 0L -> {
                            complete(true)
                            thirdStepEvent.postValue(null)
                        }
                        currentStep == 4 && lessonItem.courseLessonStatus != CourseLessonStatus.COMPLETED && languageCode == "en" -> {
                            complete(true)
                            surveyEvent.value = "2"
                        }
                        currentStep == lastStep && lessonItem.courseLessonStatus != CourseLessonStatus.COMPLETED &&
                            preferences.lastPopupTime >= 0L && AppUtils.isTimeElapsed(preferences.lastPopupTime) -> {
                            onPopupShown()
                            preferences.lastPopupTime = System.currentTimeMillis()
                            popupEvent.postValue(null)
                        }
                        else -> complete(false)
                    }
                }
            }
        }
    }
}
