/*
 * Shows the settings screen as a fragment that binds its layout by hand, takes its services from
 * dependency components and passes all screen logic to a SettingsViewModel2. injectDependencies
 * fills the service fields. onViewCreated builds or reuses the view model, then wires one handler
 * object to each of its LiveData streams and to two click targets. onResume asks the view model to
 * load the settings again, which works because the fragment lifecycle runs onViewCreated before
 * it.
 */
package com.weldalio.android.presentation.view.fragments

import by.kirich1409.viewbindingdelegate.viewBinding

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
import androidx.lifecycle.Observer
import callbacks.ConfigEventHandler
import callbacks.PaywallEventHandler
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.SettingsUseCase
import app.firstsession.LessonStepsFunction
import app.base.ViewModelFactory
import purchases.RestorePurchasesHandler
import app.listeners.BaseScreenFragment
import base.BaseFragment
import app.listeners.DependencyProvider
import screens.ExtraEventHandler
import app.listeners.FragmentActionHandler
import app.listeners.GoogleSignOutHandler
import app.listeners.LessonSelectHandler
import app.listeners.OnboardingContinueClickListener
import app.listeners.SettingsWebLinkHandler
import app.ui.dogbehaviour.ItemClickHandler
import app.ui.dogbehaviour.MultiFragmentCallback
import app.ui.dogbehaviour.ToggleActionHandler
import app.view.callbacks.FragmentCallback
import screens.PrivacyPolicyHandler
import app.listeners.SettingsBackListener
import app.viewmodel.LoadSettingsCoroutine
import app.viewmodel.SettingsViewModel2
import binding.ViewFinder
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity

class SettingsFragment : BaseFragment(R.layout.settings_fragment) {

    companion object {
        /**
         * Exposes a reference to the viewBinding property as a static field for Java callers.
         */
        @JvmField val viewBindingProperties: Array<kotlin.reflect.KProperty<Any>> = arrayOf(SettingsFragment::viewBinding)
    }

    // Binds the settings layout, failing with the id of the first missing view.
    val viewBinding: RecyclerHeaderBinding by viewBinding({ fragment: Fragment ->
        val view = fragment.requireView()
        // id always holds the view being looked up next, so a failed check leaves it naming
        // exactly that view; for example, if settings is found but title is not, id is R.id.title
        // when the throw is reached.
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
                                // passed to the binding.
                                if ((ViewFinder.findChildView(R.id.tvTitleV2, view) as TextView?) != null) {
                                    id = R.id.vToolbar
                                    if ((ViewFinder.findChildView(R.id.vToolbar, view) as ConstraintLayout?) != null) {
                                        // The root view must be a ConstraintLayout.
                                        view as ConstraintLayout
                                        // The arguments follow the six-view RecyclerHeaderBinding
                                        // constructor, not the order in which the views were
                                        // looked up.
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
        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    })

    /**
     * Set in onViewCreated rather than injected, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsViewModel2
    lateinit var settingsInteractor: SettingsUseCase
    lateinit var encryptedPrefs: SettingsStore
    lateinit var purchaseResolver: SubscriptionRepository
    lateinit var notificationResolver: PurchaseStore
    /**
     * A getter with no backing field, so each read returns the base class's current prefs.
     */
    val preferencesHelper get() = prefs

    override fun injectDependencies() {
        super.injectDependencies()

        // Each !! throws a NullPointerException if the component lookup returns null, so injection
        // fails at once instead of leaving a field unset.
        settingsInteractor = getComponent(AppGraph::class.java)!!.settingsUseCase
        encryptedPrefs = getComponent(ServiceProvider::class.java)!!.settingsStore
        // The cast ties this fragment to a MainActivity host; any other activity throws
        // ClassCastException here.
        purchaseResolver = (requireActivity() as MainActivity).activityComponent.subscriptionRepository
        notificationResolver = getComponent(AppGraph::class.java)!!.purchaseStore
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the settings reload whenever the user returns from another
        // screen, not only on first display.
        viewModel.doWork { viewModel.LoadSettingsCoroutine() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackScreen("screen_settings")

        // ViewModelProvider keeps the instance in viewModelStore, so the factory lambda runs only
        // when no SettingsViewModel2 is stored yet, and a recreated view gets the same view model
        // back.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory { DependencyProvider(this, 1).get() as SettingsViewModel2 },
            defaultViewModelCreationExtras,
        )[SettingsViewModel2::class]

        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and a recreated view does not pile up duplicate observers.
        viewModel.configEvent.observe(viewLifecycleOwner, ConfigEventHandler(3, this))
        viewModel.settingItems.observe(viewLifecycleOwner, Observer { LessonStepsFunction(this, 1)(it) })
        viewModel.titleEvent.observe(viewLifecycleOwner, Observer { SettingsWebLinkHandler(this)(it) })
        viewModel.openPaywallEvent.observe(viewLifecycleOwner, PaywallEventHandler(1, this))
        viewModel.restorePurchasesEvent.observe(viewLifecycleOwner, RestorePurchasesHandler(4, this))
        viewModel.rateAppEvent.observe(viewLifecycleOwner, Observer { FragmentCallback(4, this)(it) })
        viewModel.privacyPolicyEvent.observe(viewLifecycleOwner, PrivacyPolicyHandler(this))
        viewModel.termsEvent.observe(viewLifecycleOwner, Observer { FragmentActionHandler(this, 0)(it) })
        // The emitted value is dropped, and the handler is always called with Unit.
        viewModel.logoutEvent.observe(viewLifecycleOwner, Observer { GoogleSignOutHandler(this)(Unit) })
        viewModel.deleteAccountEvent.observe(viewLifecycleOwner, Observer { LessonSelectHandler(this, 1)(it) })
        viewModel.toastMessage.observe(viewLifecycleOwner, Observer { ItemClickHandler(2, this)(it) })
        viewModel.shareEvent.observe(viewLifecycleOwner, Observer { ToggleActionHandler(this, 2)(it) })
        viewModel.observeExtra.observe(viewLifecycleOwner, ExtraEventHandler(this, 1))
        // The reminders switch: its setting is written and the alarms set again.
        viewModel.clearCacheEvent.observe(viewLifecycleOwner, Observer { MultiFragmentCallback(this, 2)(it) })

        // Click handlers are attached before visibility is set below, and a view set to GONE
        // receives no clicks.
        viewBinding.image.setOnClickListener(SettingsBackListener(this))
        viewBinding.containerFrame.setOnClickListener(OnboardingContinueClickListener(this, 0))


        // When the flag is true, firstText and image are hidden and secondText is shown; when it
        // is false, the reverse holds, so exactly one of the two text views is visible.
        val isHomeRedesignV2 = isHomeRedesignV2()
        viewBinding.firstText.visibility = if (isHomeRedesignV2) View.GONE else View.VISIBLE
        viewBinding.image.visibility = if (isHomeRedesignV2) View.GONE else View.VISIBLE
        viewBinding.secondText.visibility = if (isHomeRedesignV2) View.VISIBLE else View.GONE

    }
}
