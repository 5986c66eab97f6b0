/*
 * Handles the finish tap on the start feeding lesson. It always logs two analytics events. If the
 * lesson is not already completed, it persists completion in the background before invoking the
 * callback. Otherwise it invokes the callback directly.
 */
package app.zenbenix

import android.view.View
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.StartFeedingFragment

class StartFeedingCompleteClickListener(
  val fragment: StartFeedingFragment,

  ) : View.OnClickListener {
  override fun onClick(view: View) {
    val viewModel = fragment.viewModel
    val analyticsGateway = viewModel.analyticsGateway
    analyticsGateway
      .trackEvent(
        "click_lesson_FeedCalc_notrelevant",
        viewModel.buildAnalyticsParams()
      )
    analyticsGateway
      .trackEvent(
        "event_lesson_FeedCalc_complete",
        viewModel.buildAnalyticsParams()
      )

    val complete = StartFeedingCompleteCallback(viewModel)

    // This check keeps a repeat tap from sending the completed count again and raising it a second
    // time.
    if (viewModel.zenbeNixParams.lessonItem.courseLessonStatus != CourseLessonStatus.COMPLETED) {
      viewModel.doWork {
        StartFeedingCompleteAction(viewModel, complete)()
      }
    }else
      complete()
  }
}
