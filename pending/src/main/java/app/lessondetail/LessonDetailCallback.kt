package app.lessondetail

import app.analytics.PopupCallback
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import xh.t3_2
import xh.zb_2

/**
 * Popup callbacks require target to be a LessonDetailFragment, and c requires a zb_2. Otherwise
 * the casts throw.
 */
class LessonDetailCallback(
    val target: Any
) : PopupCallback, t3_2 {

    /**
     * Dismissing and cancelling both end the lesson with complete(false).
     */
    override fun onPopupDismissed() {
        val fragment = target as LessonDetailFragment
        fragment.viewModel.complete(false)
    }

    override fun onPopupCancelled() {
        val fragment = target as LessonDetailFragment
        fragment.viewModel.complete(false)
    }

    override fun c(event: String?, requestId: Int, result: Throwable?, data: ByteArray?, e: Map<String, Any?>?) {
        (target as zb_2).t(event, requestId, result, data, e)
    }
}
