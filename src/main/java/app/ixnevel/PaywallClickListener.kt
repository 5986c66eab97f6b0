/*
 * Click handler shared by three screens, chosen by the action code. Code 0 records an upgrade
 * click for a forum reply, with the course key and an item id, then opens the paywall with a slide
 * animation. Code 1 posts Dismiss to the feeding calculator view model, and any other code
 * dismisses the dialog.
 */
package app.ixnevel

import android.view.View
import androidx.fragment.app.Fragment
import app.helpers.AppUtils
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import app.whistle.ClickerInfoDialog
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogAgeFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedingCalcViewModel

/**
 * Action 0 needs a IxneVelFragment, 1 a DogAgeFragment, any other value a ClickerInfoDialog;
 * a mismatched fragment throws ClassCastException on click.
 */
class PaywallClickListener(
    val fragment: Fragment,
    val action: Int,
) : View.OnClickListener {
    private val replyEventName = "click_forums_topic_reply_upgrade"

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                with(fragment as IxneVelFragment) {
                    // The course key comes from the session count and is also stripped from the
                    // id, so the tracked ID keeps only the rest; with key "k2", the id "k2_intro"
                    // is sent as "_intro".
                    val course = AppUtils.getCourseKey(prefs.getSessionCount())
                    // The forum's id is used when a forum is present; otherwise label is used, and
                    // a null label throws.
                    val id = if (args.discussionForum != null) {
                        args.discussionForum?.id!!.replace(course, "")
                    } else {
                        args.label!!.replace(course, "")
                    }
                    analytics.trackEvent(
                        replyEventName,
                        mapOf(
                            "course" to course,
                            "ID" to id
                        )
                    )
                    // The fixed source name tells the paywall that it was opened from a forum
                    // reply.
                    pushScreenInteractor
                        .openScreenWithAnimation(
                            OnboardingStep.PAYWALL,
                            PurchaseScreenData("discussionForumsReply"),
                            AnimationType.SLIDE
                        )
                }
            }
            1 -> {
                with(fragment as DogAgeFragment){
                    viewModel.events.value = FeedingCalcViewModel.CalcEvent.Dismiss
                }
            }
            else -> {
                with(fragment as ClickerInfoDialog){
                    dismiss()
                }
            }
        }

    }
}
