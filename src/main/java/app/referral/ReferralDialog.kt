/*
 * Shows the referral popup with a transparent, untitled window, wires its two buttons, then fills
 * in the variant for the user's completed days. The two click listeners read inviteEventName and
 * declineEventName only at click time. That way the names set later by the branch selection are
 * the ones tracked. Each button logs its name and then dismisses the popup.
 */
package app.referral

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.di.ServiceProvider
import app.binding.InviteDialogBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R

/**
 * Referral popup whose text, image and tracked event names are chosen by prefs.getCompletedDays() once
 * the view exists.
 */
class ReferralDialog : BaseDialogFragment() {

    /**
     * Set in inject; reading either one before that throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: UserPreferences
    lateinit var analyticsGateway: AnalyticsTracker

    /**
     * Keep their initial values when no branch matches, for example at zero completed days.
     */
    var inviteEventName: String = ""
    var declineEventName: String = ""

    val viewBinding: InviteDialogBinding by viewBinding(ReferralBindingFactory())

    override fun inject() {
        // The !! throws if no ServiceProvider component is found.
        val component = getComponent(ServiceProvider::class.java)!!
        prefs = component.preferences
        analyticsGateway = component.analyticsTracker
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each window call and the cancelable setting act only when a dialog exists. With
        // cancelation off, only the two buttons close it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        showsDialog = false
        dialog?.setCancelable(false)
        return inflater.inflate(R.layout.referral_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.button.setOnClickListener {
            analyticsGateway.trackAction(inviteEventName)
            dismiss()
        }

        viewBinding.maybeLater.setOnClickListener {
            analyticsGateway.trackAction(declineEventName)
            dismiss()
        }

        // The popup variant depends on the number of completed days
        when {
            // Branches are checked in order, so the exact values 1, 4 and 9 win before the
            // catch-all. A value of 2 or 5 reaches the last branch, while 0 or less matches none
            // and leaves the texts, image and event names unchanged.
            prefs.getCompletedDays() == 1 -> {
                analyticsGateway.trackAction("popup_referral_week")
                inviteEventName = "click_popup_referral_week_invite"
                declineEventName = "click_popup_referral_week_no"
                viewBinding.description.text = getString(R.string.referral_one_week)
            }
            prefs.getCompletedDays() == 4 -> {
                analyticsGateway.trackAction("popup_referral_month")
                inviteEventName = "click_popup_referral_month_invite"
                declineEventName = "click_popup_referral_month_no"
                viewBinding.description.text = getString(R.string.referral_one_month)
            }
            // Only this variant changes the button text and hides maybeLater, leaving a single
            // button.
            prefs.getCompletedDays() == 9 -> {
                analyticsGateway.trackAction("popup_referral_3mo")
                inviteEventName = "click_popup_referral_3mo_awesome"
                declineEventName = "click_popup_referral_3mo_no"
                viewBinding.button.text = getString(R.string.btn_awesome)
                viewBinding.description.text = getString(R.string.referral_three_month)
                viewBinding.maybeLater.visibility = View.GONE
            }
            // This is the only branch that also replaces the image.
            prefs.getCompletedDays() > 1 -> {
                analyticsGateway.trackAction("popup_referral_friend_registered")
                inviteEventName = "popup_referral_friend_registered_invite"
                declineEventName = "popup_referral_friend_registered_no"
                viewBinding.description.text = getString(R.string.referral_more_registered)
                viewBinding.image.setImageResource(R.drawable.ic_dog_referral_more)
            }
        }
    }

}
