/*
 * Reports analytics for the question about what food is fed. trackScreen sends course, lesson and
 * source through buildParams(null). An answer index adds a feedFood value to the same fields.
 * Unlike the other question screens, Answer here has two concrete choices, DryFood and RawFood,
 * plus Skipped, and answers emits them as single events.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.SingleLiveEvent
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ZenbeNixParams
import com.weldalio.android.repository.FeedingRepository
import com.weldalio.android.utils.CourseKeys

class DogFoodTypeViewModel(
    val zenbeNixParams: ZenbeNixParams,
    val repository: FeedingRepository,
    val analytics: AnalyticsTracker
) : BaseViewModel() {

    sealed class Answer {
        object DryFood : Answer()
        object RawFood : Answer()
        object Skipped : Answer()
    }

    val answers = SingleLiveEvent<Answer>()

    override fun trackScreen(owner: LifecycleOwner) {
        // A null index means only the lesson context goes out with the screen event.
        analytics.trackEvent("screen_question_FeedCalc_6feedFood", buildParams(null))
    }

    // Without an answer index only the lesson context is reported
    fun buildParams(answerIndex: Int?): Map<String, Any?> {
        val lesson = zenbeNixParams.lesson
        val courseKey = CourseKeys.key(lesson.course)
        // Takes the lesson title when lessonCode is null.
        val lessonCode = lesson.lessonCode ?: lesson.title

        return if (answerIndex == null) {
            mapOf(
                "course" to courseKey,
                "lesson" to lessonCode,
                "source" to zenbeNixParams.source
            )
        } else {
            // Only two options are mapped: 0 is "dry_food" and 1 is "raw_food2". Index 2 or any
            // other value falls through to the string "null".
            val feedFood = when (answerIndex) {
                0 -> "dry_food"
                1 -> "raw_food2"
                else -> "null"
            }

            mapOf(
                "feedFood" to feedFood,
                "course" to courseKey,
                "lesson" to lessonCode,
                "source" to zenbeNixParams.source
            )
        }
    }
}
