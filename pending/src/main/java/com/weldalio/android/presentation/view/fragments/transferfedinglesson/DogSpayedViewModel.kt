/*
 * Reports analytics for a sterilization question screen. trackScreen sends course, lesson and
 * source from zenbeNixParams via buildParams(null). With an answer index, buildParams also adds a
 * sterilization value. The lesson field holds the lesson code or, when that is null, the title.
 * Answer covers answered and skipped, delivered as single events through answers.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.SingleLiveEvent
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ZenbeNixParams
import com.weldalio.android.repository.FeedingRepository
import com.weldalio.android.utils.CourseKeys

class DogSpayedViewModel(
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
        // A null index keeps the sterilization key out of the screen event.
        analytics.trackEvent("screen_question_FeedCalc_4Sterilization", buildParams(null))
    }

    // Without an answer index only the lesson context is reported
    fun buildParams(answerIndex: Int?): Map<String, Any?> {
        val lesson = zenbeNixParams.lesson
        val courseKey = CourseKeys.key(lesson.course)
        // Falls back to the lesson title when lessonCode is null.
        val lessonCode = lesson.lessonCode ?: lesson.title

        return if (answerIndex == null) {
            mapOf(
                "course" to courseKey,
                "lesson" to lessonCode,
                "source" to zenbeNixParams.source
            )
        } else {
            // Yes/no question: index 0 gives "yes" and index 1 gives "no". Index 2 or anything
            // else is reported as the string "null", not an absent value.
            val sterilization = when (answerIndex) {
                0 -> "yes"
                1 -> "no"
                else -> "null"
            }

            mapOf(
                "sterilization" to sterilization,
                "course" to courseKey,
                "lesson" to lessonCode,
                "source" to zenbeNixParams.source
            )
        }
    }
}
