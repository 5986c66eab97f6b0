/*
 * Handles a click in one of two ways, chosen by kind. When kind is 0, target is a ChatViewHolder
 * and the click goes to its item listener. Any other value treats target as a
 * SessionCompleteFragment: it reads the typed review and star rating, hides the feedback prompt,
 * emits ratingSubmitted and logs an analytics event.
 */
package app.ui.holders

import android.view.View
import app.helpers.AppUtils
import com.weldalio.android.presentation.view.fragments.sessioncomplete.SessionCompleteFragment

class ClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val viewHolder = target as ChatViewHolder
                viewHolder.itemClickListener.onItemClick()
            }

            else -> {
                // target must match kind, otherwise the cast throws ClassCastException when
                // clicked.
                val fragment = target as SessionCompleteFragment
                val viewModel = fragment.viewModel
                val requireBinding = fragment.binding
                val review = requireBinding.reviewInput.text.toString()
                val rating = requireBinding.ratingBar.getRating()
                viewModel.showFeedbackPrompt.value = false
                viewModel.ratingSubmitted.value = Unit
                // The course key, star rating and review text become the event's parameter map.
                val pairs = arrayOf<Pair<String, Any>>(
                    "course" to AppUtils.getCourseKey(viewModel.screenData.courseId),
                    "star" to rating,
                    "feedback" to review
                )
                viewModel.analyticsGateway.trackEvent("click_1session_feedback", mapOf(*pairs))
            }
        }
    }
}
