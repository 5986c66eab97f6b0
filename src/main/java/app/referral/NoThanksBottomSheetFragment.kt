/*
 * Bottom sheet asking why the user declined, with content, expensive, other and cancel answers.
 * newInstance stores isToday in the arguments; onViewCreated reads it back, logs the opening event
 * and wires four texts to onClick. Each click logs an event whose prefix depends on isToday. The
 * expensive and other answers also save the parent list's scroll state into its view model before
 * navigating or opening a browser, and every click ends in dismiss().
 */
package app.referral

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.di.ServiceProvider
import app.navigation.OnboardingStep
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.CurrentCoursesDetailsFragment
import com.weldalio.android.presentation.view.fragments.MyCoursesFragment

class NoThanksBottomSheetFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Defaults to false, so a sheet opened without arguments uses the mycourse event names.
     */
    private var isToday = false

    lateinit var analyticsGateway: AnalyticsTracker

    private val viewBinding by viewBinding(NoThanksBindingFactory())

    override fun inject() {
        getComponent(ServiceProvider::class.java)!!.analyticsTracker.let {
            analyticsGateway = it
        }
    }

    override fun onClick(v: View?) {
        // v!! throws on a null view; unknown ids log nothing but still dismiss.
        when (v!!.id) {
            R.id.tvContent -> {
                // Example: isToday true logs click_today_join_no_content, and false logs
                // click_mycourse_unlock_no_content.
                val event = if (isToday) "click_today_join_no_content" else "click_mycourse_unlock_no_content"
                analyticsGateway.trackAction(event)
            }
            R.id.tvExpensive -> {
                val event = if (isToday) "click_today_join_no_expensive" else "click_mycourse_unlock_no_expensive"
                analyticsGateway.trackAction(event)

                when (val parent = parentFragment) {
                    is MyCoursesFragment -> {
                        // saveLayoutState is an extension declared inside InsetsPaddingListener,
                        // so run brings it into scope; the list's layoutManager must be set, or
                        // the !! throws.
                        parent.viewModel.savedState = InsetsPaddingListener.run {
                            parent.binding.recyclerView.saveLayoutState("newState")
                        }
                        // Both handled parent types open the same EXPENSIVE_OFFER step; any other
                        // parent only gets the log event.
                        parent.pushScreenInteractor.openScreen(OnboardingStep.EXPENSIVE_OFFER)
                    }
                    is CurrentCoursesDetailsFragment -> {
                        parent.viewModel.savedState = InsetsPaddingListener.run {
                            parent.viewBinding.currentCourses.saveLayoutState("newState")
                        }
                        parent.pushScreenInteractor.openScreen(OnboardingStep.EXPENSIVE_OFFER)
                    }
                }
            }
            R.id.tvOther -> {
                val event = if (isToday) "click_today_join_no_other" else "click_mycourse_unlock_no_other"
                analyticsGateway.trackAction(event)

                when (val parent = parentFragment) {
                    is MyCoursesFragment -> {
                        parent.viewModel.savedState = InsetsPaddingListener.run {
                            parent.binding.recyclerView.saveLayoutState("newState")
                        }
                        val browserIntent = Intent(Intent.ACTION_VIEW)
                        browserIntent.data = Uri.parse(parent.andOtherUrl)

                        // If no activity can open the link, the error is only logged and the sheet
                        // still dismisses.
                        try {
                            parent.startActivity(browserIntent)
                        } catch (e: ActivityNotFoundException) {
                            Log.e(MyCoursesFragment::class.java.name, e.message, e)
                        }
                    }
                    is CurrentCoursesDetailsFragment -> {
                        parent.viewModel.savedState = InsetsPaddingListener.run {
                            parent.viewBinding.currentCourses.saveLayoutState("newState")
                        }
                        val browserIntent = Intent(Intent.ACTION_VIEW)
                        // This branch opens the parent's inviteLink, while the MyCoursesFragment
                        // branch uses andOtherUrl.
                        browserIntent.data = Uri.parse(parent.inviteLink)

                        try {
                            parent.startActivity(browserIntent)
                        } catch (e: ActivityNotFoundException) {
                            Log.e(CurrentCoursesDetailsFragment::class.java.name, e.message, e)
                        }
                    }
                }
            }
            R.id.tvCancel -> {
                val event = if (isToday)  "click_today_join_no_cancel" else "click_mycourse_unlock_no_cancel"
                analyticsGateway.trackAction(event)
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
        return inflater.inflate(R.layout.no_thanks_bottom_sheet_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments is reached only when arguments exist; a missing key yields false.
        if (arguments != null) isToday = requireArguments().getBoolean("isToday")

        val event = if (isToday) "click_today_join_no" else "click_mycourse_unlock_no"
        // analyticsGateway must already be injected here, because reading an unset lateinit
        // throws.
        analyticsGateway.trackAction(event)

        // secondText is tvContent, thirdText is tvExpensive, fourthText is tvOther and firstText
        // is tvCancel; tvNoThanks gets no listener.
        viewBinding.secondText.setOnClickListener(this)
        viewBinding.thirdText.setOnClickListener(this)
        viewBinding.fourthText.setOnClickListener(this)
        viewBinding.firstText.setOnClickListener(this)
    }

    companion object {
        /**
         * The flag travels in the arguments Bundle, so it survives when the system recreates the
         * fragment.
         */
        fun newInstance(isToday: Boolean): NoThanksBottomSheetFragment {
            return NoThanksBottomSheetFragment().also {
                it.arguments = Bundle().apply { putBoolean("isToday", isToday) }
            }
        }
    }
}
