package com.weldalio.android.presentation.view.fragments

import by.kirich1409.viewbindingdelegate.viewBinding

import actions.RateAppHandler
import actions.ShareEventHandler
import actions.ToastMessageHandler
import app.analytics.PurchaseStore
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerHeaderBinding
import callbacks.ConfigEventHandler
import callbacks.DeleteAccountEventHandler
import callbacks.PaywallEventHandler
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.SettingsUseCase
import items.SettingItemsHandler
import app.base.ViewModelFactory
import purchases.RestorePurchasesHandler
import app.listeners.BaseScreenFragment
import app.listeners.DependencyProvider
import screens.ExtraEventHandler
import screens.LogoutHandler
import screens.PrivacyPolicyHandler
import app.listeners.SettingsBackListener
import screens.SettingsCloseListener
import screens.TermsHandler
import screens.TitleEventHandler
import app.viewmodel.LoadSettingsCoroutine
import app.viewmodel.SettingsViewModel2
import binding.ViewFinder
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity

class SettingsFragment : BaseScreenFragment(R.layout.settings_fragment) {
    // Binds the settings layout, failing with the id of the first missing view.
    val viewBinding: RecyclerHeaderBinding by viewBinding({ fragment: Fragment ->
        val view = fragment.requireView()
        // The id is overwritten just before each lookup, so when a lookup returns null the
        // exception below names that view and not an earlier one.
        var id = R.id.ivBack
        val ivBack = ViewFinder.findChildView(R.id.ivBack, view) as ImageView?
        if (ivBack != null) {
            id = R.id.ivCloseV2
            val ivCloseV2 = ViewFinder.findChildView(R.id.ivCloseV2, view) as FrameLayout?
            if (ivCloseV2 != null) {
                id = R.id.newToolbarCentered
                val newToolbarCentered = ViewFinder.findChildView(R.id.newToolbarCentered, view) as LinearLayout?
                if (newToolbarCentered != null) {
                    id = R.id.settings
                    val settings = ViewFinder.findChildView(R.id.settings, view) as RecyclerView?
                    if (settings != null) {
                        id = R.id.title
                        val title = ViewFinder.findChildView(R.id.title, view) as TextView?
                        if (title != null) {
                            id = R.id.tvProgress
                            val tvProgress = ViewFinder.findChildView(R.id.tvProgress, view) as TextView?
                            if (tvProgress != null) {
                                id = R.id.tvTitleV2
                                // tvTitleV2 and vToolbar are only checked for presence and are not
                                // passed into the binding.
                                if ((ViewFinder.findChildView(R.id.tvTitleV2, view) as TextView?) != null) {
                                    id = R.id.vToolbar
                                    if ((ViewFinder.findChildView(R.id.vToolbar, view) as ConstraintLayout?) != null) {
                                        // The root view must be a ConstraintLayout.
                                        view as ConstraintLayout
                                        return@viewBinding RecyclerHeaderBinding(
                                            ivCloseV2,
                                            ivBack,
                                            newToolbarCentered,
                                            title,
                                            tvProgress,
                                            settings,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName gives the full resource name of
        // that id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    })

    lateinit var viewModel: SettingsViewModel2
    lateinit var userRepository: SettingsUseCase
    lateinit var billingRepository: SettingsStore
    lateinit var settingsRouter: SubscriptionRepository
    lateinit var preferencesHelper: PurchaseStore

    /**
     * Each getComponent result is force-unwrapped, so a missing component throws here.
     */
    override fun injectDependencies() {
        super.injectDependencies()

        userRepository = getComponent(AppGraph::class.java)!!.settingsUseCase
        billingRepository = getComponent(ServiceProvider::class.java)!!.getNetworkClient()
        // The host activity must be MainActivity, or this cast throws ClassCastException.
        settingsRouter = (requireActivity() as MainActivity).activityComponent.subscriptionRepository
        preferencesHelper = getComponent(AppGraph::class.java)!!.purchaseStore
    }

    /**
     * viewModel is already set because onViewCreated runs before onResume. Settings reload each
     * time the screen resumes, not only on first creation.
     */
    override fun onResume() {
        super.onResume()

        viewModel.launch(LoadSettingsCoroutine(viewModel, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracked on each view creation, so a recreated view logs the screen again.
        analytics.trackScreen("screen_settings")

        // Scoped to this fragment's viewModelStore, so the same instance survives configuration
        // changes and the observers below re-attach to it.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(DependencyProvider(this, 1)),
            defaultViewModelCreationExtras,
        )[SettingsViewModel2::class]

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel.configEvent.observe(viewLifecycleOwner, ConfigEventHandler(3, this))
        viewModel.settingItems.observe(viewLifecycleOwner, SettingItemsHandler(this, 1))
        viewModel.titleEvent.observe(viewLifecycleOwner, TitleEventHandler(this))
        viewModel.openPaywallEvent.observe(viewLifecycleOwner, PaywallEventHandler(1, this))
        viewModel.restorePurchasesEvent.observe(viewLifecycleOwner, RestorePurchasesHandler(4, this))
        viewModel.rateAppEvent.observe(viewLifecycleOwner, RateAppHandler(this, 2))
        viewModel.privacyPolicyEvent.observe(viewLifecycleOwner, PrivacyPolicyHandler(this))
        viewModel.termsEvent.observe(viewLifecycleOwner, TermsHandler(this, 0))
        viewModel.logoutEvent.observe(viewLifecycleOwner, LogoutHandler(this))
        viewModel.deleteAccountEvent.observe(viewLifecycleOwner, DeleteAccountEventHandler(1, this))
        viewModel.toastMessage.observe(viewLifecycleOwner, ToastMessageHandler(2, this))
        viewModel.shareEvent.observe(viewLifecycleOwner, ShareEventHandler(this, 2))
        viewModel.observeExtra.observe(viewLifecycleOwner, ExtraEventHandler(this, 1))

        viewBinding.image.setOnClickListener(SettingsBackListener(this, 0))
        viewBinding.containerFrame.setOnClickListener(SettingsCloseListener(this))


        // Exactly one of firstText and secondText is visible; image is hidden along with firstText
        // in the redesign.
        val isHomeRedesignV2 = isHomeRedesignV2()
        viewBinding.firstText.visibility = if (isHomeRedesignV2) View.GONE else View.VISIBLE
        viewBinding.image.visibility = if (isHomeRedesignV2) View.GONE else View.VISIBLE
        viewBinding.secondText.visibility = if (isHomeRedesignV2) View.VISIBLE else View.GONE

    }
}
