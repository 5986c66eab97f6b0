/*
 * Handles a card click by its type code: 0 logs the gift-card analytics event with the course key
 * and fires the giftCardSent event, and any other value logs the welcome-letter close event and
 * navigates on from the welcome fragment.
 */
package sessioncomplete

import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import android.view.View
import com.weldalio.android.presentation.view.fragments.WelcomeFragment
import com.weldalio.android.presentation.view.fragments.sessioncomplete.SessionCompleteFragment

class CardClickListener(
    val fragment: BaseScreenFragment,
    val type: Int
) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            0 ->  (fragment as SessionCompleteFragment).run {
                viewModel.run {
                    val courseName = AppUtils.getCourseKey(screenData.courseId)

                    analyticsGateway.trackEvent("click_1LessonCompleted_sendGiftCard",
                        mapOf("course" to courseName))

                    // Setting Unit signals observers of the event; the value itself carries no
                    // data.
                    giftCardSent.value = Unit
                }
            }
            else -> (fragment as WelcomeFragment).run {
                // Here the course key is derived from the stored session count, not from a course
                // id.
                analytics.trackEvent("click_welcomeLetter_close", mapOf("course" to AppUtils.getCourseKey(prefs.getSessionCount())))
                popScreenInteractor.openScreen()
            }
        }

    }
}
