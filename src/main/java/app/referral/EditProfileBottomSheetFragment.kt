/*
 * Bottom sheet with edit and cancel texts for the profile avatar. inject() has to set
 * analyticsGateway before any click, because it is lateinit. onViewCreated wires both binding
 * texts to this fragment's onClick, which logs the choice, tells a ProfileFragment or
 * ProfileLocFragment parent about an edit, and then dismisses the sheet.
 */
package app.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.di.ServiceProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment

class EditProfileBottomSheetFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {

    lateinit var analyticsGateway: AnalyticsTracker

    private val viewBinding by viewBinding(EditProfileBindingFactory())

    override fun inject() {
        getComponent(ServiceProvider::class.java)!!.analyticsTracker.let {
            analyticsGateway = it
        }
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view; ids other than the two texts skip logging but still reach
        // dismiss().
        when (v!!.id) {
            R.id.tvEditProfile -> {
                analyticsGateway.trackAction("click_profile_avatar_edit")
                when (val parent = parentFragment) {
                    is ProfileFragment -> {
                        parent.viewModel.onEditClicked()
                    }
                    is ProfileLocFragment -> {
                        // A ProfileLocFragment parent is signalled by clearing its saveEvent; any
                        // other parent gets no callback, though the event is still logged.
                        parent.viewModel.saveEvent.value = null
                    }
                }

            }
            R.id.tvCancel -> {
                analyticsGateway.trackAction("click_profile_avatar_cancel")
            }
            else -> {
            }
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.edit_profile_bottom_sheet_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding needs the created view, so wiring waits for onViewCreated; firstText is
        // tvCancel and secondText is tvEditProfile.
        viewBinding.secondText.setOnClickListener(this)
        viewBinding.firstText.setOnClickListener(this)
    }
}
