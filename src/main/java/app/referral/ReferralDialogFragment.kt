/*
 * Referral dialog that, once its view exists, wires the main button to a ClickDispatcher and the
 * maybe-later link to a DialogClickListener. It logs the popup with a period taken from completed
 * days and fills in the title, description and image. inject() supplies preferences and the
 * analytics tracker, which are both needed in onViewCreated. DialogClickListener reads noEvent,
 * which is assigned here after the listeners are attached.
 */
package app.referral

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.binding.InviteDialogBinding
import app.di.ServiceProvider
import app.firstsession.ClickDispatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R

class ReferralDialogFragment : BaseDialogFragment() {

    lateinit var prefs: UserPreferences

    lateinit var analyticsGateway: AnalyticsTracker

    private val viewBinding by viewBinding(ReferralBindingFactory())

    var inviteEvent = ""
    var noEvent = ""

    fun getBinding(): InviteDialogBinding {
        return viewBinding
    }

    override fun inject() {
        getComponent(ServiceProvider::class.java)!!.let {
            prefs = it.preferences
            analyticsGateway = it.analyticsTracker
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // dialog is nullable at this point, so each dialog call is skipped when no dialog exists.
        showsDialog = false
        dialog?.setCancelable(false)

        return inflater.inflate(R.layout.referral_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().button.setOnClickListener(ClickDispatcher(1, this))
        // Type 0 makes DialogClickListener cast this to ReferralDialogFragment, log noEvent and
        // dismiss.
        getBinding().maybeLater.setOnClickListener(DialogClickListener(0, this))

        // Example: 5 completed days gives period month, and 3 gives week, because the test is
        // strictly greater than 3.
        analyticsGateway.trackAction(
            "popup_referral_premium_ended",
            mapOf("period" to if (prefs.getCompletedDays() > 3) "month" else "week")
        )

        inviteEvent = "click_popup_referral_premium_ended_invite"
        noEvent = "click_popup_referral_premium_ended_no"

        getBinding().title.text = getString(R.string.referral_oops)
        getBinding().description.text = getString(R.string.referral_finished)
        getBinding().image.setImageResource(R.drawable.ic_dog_referral_finished)
    }
}
