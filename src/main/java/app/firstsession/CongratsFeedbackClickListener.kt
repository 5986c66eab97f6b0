/*
 * Handles the feedback send button on the congrats screen. It reads the star rating from the
 * fragment's rating bar and logs one analytics event with the variant, the mapped content name and
 * the star count. It then posts a title string to the view model's title, chosen by rating, course
 * id and variant. It only reads view model and binding state and keeps none of its own.
 */
package app.firstsession

import android.view.View
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionCongratsFragment

class CongratsFeedbackClickListener(val fragment: FirstSessionCongratsFragment) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val viewModel = fragment.viewModel
        val rating = fragment.viewBinding.ratingBar.rating
        val title = viewModel.title
        val resourceManager = viewModel.resourceManager
        val analyticsGateway = viewModel.analyticsGateway
        val variant = viewModel.variant
        val courseId = viewModel.courseId
        // The event is sent before the title is picked, so it is logged for every rating and
        // course id, even when no title matches.
        analyticsGateway.trackEvent("click_session_learning_rate_send", mapOf(
            "Day" to variant,
            "content" to ContentNameMapper.toContentName(courseId),
            "star" to rating
        ))
        when {
            // Ratings above 3.9 count as good, so 4.0 or 5.0 picks a good title while 3.5 or lower
            // falls to the bad branch.
            rating > 3.9 -> {
                // Only course ids 39 and 40 with variants 1 to 3 post a title; any other
                // combination leaves the current title unchanged.
                when(courseId) {
                    39 -> {
                        when(variant){
                            1 -> title.postValue(resourceManager.getString(R.string.congrats_feedback_good_puppy_1))
                            2 -> title.postValue(resourceManager.getString(R.string.congrats_feedback_good_puppy_2))
                            3 -> title.postValue(resourceManager.getString(R.string.congrats_feedback_good_puppy_3))
                        }
                    }
                    40 -> {
                        when(variant){
                            1 -> title.postValue(resourceManager.getString(R.string.congrats_feedback_good_adult_1))
                            2 -> title.postValue(resourceManager.getString(R.string.congrats_feedback_good_adult_2))
                            3 -> title.postValue(resourceManager.getString(R.string.congrats_feedback_good_adult_3))
                        }
                    }
                }
            }
            else -> {
                when(courseId) {
                    39 -> {
                        when(variant){
                            1 -> title.postValue(resourceManager.getString(R.string.congrats_feedback_bad_puppy_1))
                            2 -> title.postValue(resourceManager.getString(R.string.congrats_feedback_bad_puppy_2))
                            3 -> title.postValue(resourceManager.getString(R.string.congrats_feedback_bad_puppy_3))
                        }
                    }
                    40 -> {
                        when(variant){
                            1 -> title.postValue(resourceManager.getString(R.string.congrats_feedback_bad_adult_1))
                            2 -> title.postValue(resourceManager.getString(R.string.congrats_feedback_bad_adult_2))
                            3 -> title.postValue(resourceManager.getString(R.string.congrats_feedback_bad_adult_3))
                        }
                    }
                }
            }
        }
    }
}
