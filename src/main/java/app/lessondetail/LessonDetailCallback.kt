/*
 * Popup callback for the lesson detail screen: dismissing and cancelling both call
 * viewModel.complete(false) on the target, which must be a LessonDetailFragment.
 */
package app.lessondetail

import app.analytics.PopupCallback
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment

class LessonDetailCallback(
    val target: Any
) : PopupCallback {

    override fun onPopupDismissed() {
        val fragment = target as LessonDetailFragment
        fragment.viewModel.complete(false)
    }

    override fun onPopupCancelled() {
        val fragment = target as LessonDetailFragment
        fragment.viewModel.complete(false)
    }

}
