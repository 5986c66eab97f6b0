/*
 * Reports analytics for the question about which kind of food the dog eats. trackScreen sends
 * buildParams(null), which gives course, lesson and source only. A given answer index adds a
 * typeFood value to those fields. Lesson identity comes from zenbeNixParams, using the lesson code
 * or else the title. Outcomes are answered or skipped, emitted once each through answers.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.SingleLiveEvent
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ZenbeNixParams
import com.weldalio.android.repository.FeedingRepository
import com.weldalio.android.utils.CourseKeys

class DogFoodPreferencesViewModel(
    val zenbeNixParams: ZenbeNixParams,
    val repository: FeedingRepository,
    val analytics: AnalyticsTracker
) : BaseViewModel() {

    sealed class Answer {
        object Answered : Answer()
        object Skipped : Answer()
    }

    val answers = SingleLiveEvent<Answer>()

    override fun trackScreen(owner: LifecycleOwner) {
        // A null index keeps typeFood out of the screen event entirely.
        analytics.trackEvent("screen_question_FeedCalc_1typeFood", buildParams(null))
    }

    // Without an answer index only the lesson context is reported
    fun buildParams(answerIndex: Int?): Map<String, Any?> {
        val lesson = zenbeNixParams.lesson
        val courseKey = CourseKeys.key(lesson.course)
        // A missing lessonCode is replaced by the lesson title.
        val lessonCode = lesson.lessonCode ?: lesson.title

        return if (answerIndex == null) {
            mapOf(
                "course" to courseKey,
                "lesson" to lessonCode,
                "source" to zenbeNixParams.source
            )
        } else {
            // Index 2 gives "don't_know", apostrophe included, so these values must be kept
            // exactly as written. Indexes outside 0..2 report the string "null" instead of leaving
            // the key out.
            val typeFood = when (answerIndex) {
                0 -> "dry_kibble"
                1 -> "raw_food"
                2 -> "don't_know"
                else -> "null"
            }

            mapOf(
                "typeFood" to typeFood,
                "course" to courseKey,
                "lesson" to lessonCode,
                "source" to zenbeNixParams.source
            )
        }
    }
}
