/*
 * Handles the rating button by its type code. For 0 it reads the star count from the rating bar
 * and picks a path from the language string resource. A submitted rating is logged with the course
 * key, marks ratingSubmitted, and stores an expiry that is the current time for 4 or more stars
 * and -1 otherwise. Any other type launches an external app by its package name.
 */
package sessioncomplete

import app.helpers.AppLauncher
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import android.view.View
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.VpnFragment
import com.weldalio.android.presentation.view.fragments.sessioncomplete.SessionCompleteFragment
import java.util.Locale

class RatingClickListener(
    val fragment: BaseScreenFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> (fragment as SessionCompleteFragment).run {
                val stars = binding.ratingBar.rating

                // Uppercasing with Locale.ROOT keeps the comparison free of locale-specific case
                // rules.
                val locale = viewModel.resourceManager.getString(R.string.language)

                // In these languages a low rating asks for feedback instead of being submitted
                if (locale.uppercase(Locale.ROOT) in arrayOf("RU", "ES", "DE", "FR", "EN", "KO", "JA", "PT", "IT", "ZH")) {
                    // With 3.0 stars the feedback prompt is shown. A rating of 0 also lands here,
                    // so in these languages an empty bar never raises ratingEmptyEvent.
                    if (stars <= 3.0f) {
                        viewModel.showFeedbackPrompt.value = true
                    } else {
                        viewModel.run {
                            val courseName = AppUtils.getCourseKey(screenData.courseId)

                            analyticsGateway.trackEvent("click_1LessonCompleted_rate",
                                mapOf("course" to courseName, "star" to stars))

                            ratingSubmitted.value = Unit

                            // Ratings of 3 or less were diverted above, so in this branch -1L
                            // applies only to values between 3 and 4, such as 3.5.
                            val preferenceExpiration = if (stars >= 4.0f) {
                                rateUsEvent.value = Unit
                                System.currentTimeMillis()
                            } else {
                                -1L
                            }

                            preferenceManager.setExpiry(preferenceExpiration)
                        }
                    }
                } else {
                    // Outside the listed languages any nonzero rating is submitted: 2.0 stars is
                    // logged, marked submitted and stored with expiry -1.
                    if (stars > 0.0f) {

                        viewModel.run {
                            val courseName = AppUtils.getCourseKey(screenData.courseId)

                            analyticsGateway.trackEvent("click_1LessonCompleted_rate",
                                mapOf("course" to courseName, "star" to stars))

                            ratingSubmitted.value = Unit

                            val preferenceExpiration = if (stars >= 4.0f) {
                                rateUsEvent.value = Unit
                                System.currentTimeMillis()
                            } else {
                                -1L
                            }

                            preferenceManager.setExpiry(preferenceExpiration)
                        }
                    } else {
                        // A zero rating submits nothing and only raises the empty-rating event.
                        viewModel.ratingEmptyEvent.value = Unit
                    }
                }
            }
            else -> (fragment as VpnFragment).run {
                AppLauncher.openApp(requireContext(), "com.tunnelbear.android")
            }
        }


    }
}
