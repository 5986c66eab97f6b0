/*
 * Shows an onboarding paywall with three plan cards (left, center, right), a continue button,
 * close, restore and privacy links, and forwards every user action to OnboardingPViewModel. Before
 * the view model emits anything, default labels and prices come from string and plural resources.
 * injectDependencies pulls collaborators from the app, main and activity components. onViewCreated
 * passes those collaborators and the argument-derived screen data to the view model through a
 * factory. It then wires clicks to view model methods and maps its LiveData streams back onto the
 * cards, the button, alerts and navigation. The injected fields must be set before onViewCreated
 * builds the factory, because reading an unset lateinit field throws
 * UninitializedPropertyAccessException.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import base.ViewModelFactoryHelper
import billing.ErrorHandler
import billing.PurchaseAnalytics
import billing.PurchaseCache
import billing.PurchaseEvents
import billing.PurchaseNavigator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingPPurchaseFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseScreenData
import config.AbTestManager
import config.ConfigDependency
import di.AppComponent
import di.ComponentFactory as MainComponent
import utils.enableAnimationButton
import viewmodel.ViewModelFactory
import views.addTextFontSizeAnimation

class OnboardingPPurchaseFragment : BaseFragment(R.layout.onboarding_p_purchase_fragment) {

    /**
     * Evaluated only on first access, inside the view model factory lambda. requireArguments
     * throws if the fragment has no arguments, and the cast throws if the "PurchaseScreenData"
     * entry is missing or of another type.
     */
    private val screenData: PurchaseScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("PurchaseScreenData") as PurchaseScreenData
    }

    /**
     * The binding is tied to the fragment's view, so it is only usable between view creation and
     * view destruction; every observer below uses viewLifecycleOwner to stay inside that window.
     */
    val viewBinding: OnboardingPPurchaseFragmentBinding by viewBinding(OnboardingPPurchaseFragmentBinding::bind)

    lateinit var billingManager: PurchaseNavigator
    lateinit var resourceProvider: PurchaseCache
    lateinit var tracker: ConfigDependency
    lateinit var preferences: AbTestManager
    lateinit var router: PurchaseEvents
    lateinit var dialogs: PurchaseAnalytics
    lateinit var configRepository: ErrorHandler
    lateinit var viewModel: OnboardingPViewModel

    private val shortDuration = 500L
    private val duration = 600L
    /**
     * Animation length in milliseconds for every image slide started by animateTranslation.
     */
    private val translationDuration = 1300L
    /**
     * Halves the image dimensions so each side image moves by half a width; see the offsets
     * computed in onViewCreated.
     */
    private val sizeDivider = 2

    /**
     * Dependencies come from three scopes: the app component, the main component (ComponentFactory
     * imported under another name) and the hosting activity's component. A null lookup fails at
     * the !! with a NullPointerException, and a host other than MainActivity fails the cast.
     */
    override fun injectDependencies() {
        super.injectDependencies()

        val mainComponent = lookup<MainComponent>()!!
        val appComponent = lookup<AppComponent>()!!

        billingManager = appComponent.purchaseNavigator()
        resourceProvider = appComponent.purchaseCache()
        tracker = mainComponent.configDependency()
        preferences = mainComponent.abTestManager()
        val activityComponent = (requireActivity() as MainActivity).activityComponent()
        router = activityComponent.purchaseEvents()
        dialogs = activityComponent.purchaseAnalytics()
        configRepository = appComponent.errorHandler()
    }

    // Slides the image horizontally to the given offset.
    fun animateTranslation(view: ImageView, translation: Float) {
        // translationX is animated from its current value to the given absolute offset, so calling
        // this twice with the same value does not move the view further.
        val animator = ObjectAnimator.ofFloat(view, "translationX", translation)
        animator.duration = translationDuration
        animator.start()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val packageName = requireContext().packageName

        // Placeholder values for the one-month card; leftStateData later replaces the price texts
        // but never durationLeft or monthLeft.
        viewBinding.durationLeft.text = "1"
        viewBinding.monthLeft.text = resources.getQuantityString(
            R.plurals.month,
            1
        )
        // The quantity 1 picks the plural form, and the default price and an empty string fill the
        // format arguments.
        viewBinding.periodLeft.text = resources.getQuantityString(
            R.plurals.per_month_n,
            1,
            getString(R.string.default_threeOneMonthPrice),
            ""
        )

        viewBinding.pricePerMonthLeft.text = resources.getString(
            R.string.month_price,
            getString(R.string.default_threeOneMonthPrice)
        )
        viewBinding.priceCenter.text = resources.getString(
            R.string.per_year_n, getString(R.string.default_yearPrice_24)
        )
        viewBinding.durationCenter.text = "12"
        viewBinding.monthCenter.text = resources.getQuantityString(
            R.plurals.month,
            12
        )
        viewBinding.pricePerMonthCenter.text = resources.getString(
            R.string.month_price,
            getString(R.string.default_yearMonth)
        )
        // The right card starts with the lifetime label; rightStateData later writes its price
        // into this same view.
        viewBinding.periodRight.text = getString(R.string.default_lifetime)


        // LinkMovementMethod is what makes the anchors produced by HtmlCompat.fromHtml below
        // respond to taps.
        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacyPolicy.setLinkTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey1
            )
        )
        viewBinding.tvPrivacyPolicy.text =
            HtmlCompat.fromHtml(
                requireContext().getString(R.string.privacy_policy_google),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        // The lambda reads viewModel only when tapped, so assigning viewModel further down in this
        // method is early enough.
        viewBinding.tvPrivacyPolicy.addTextFontSizeAnimation {
            viewModel.onPrivacyClick()
        }

        val factory = ViewModelFactory(
            {
                OnboardingPViewModel(
                    screenData,
                    billingManager,
                    resourceProvider,
                    tracker,
                    preferences,
                    router,
                    dialogs,
                    configRepository
                )
            },
            ViewModelFactoryHelper
        )
        // ViewModelProvider returns the instance already held in this fragment's store when one
        // exists, such as after a configuration change; only when no instance exists does it use
        // the factory to build one.
        viewModel = ViewModelProvider(this, factory).get(OnboardingPViewModel::class.java)

        // getDimensionPixelOffset returns an Int, so the division truncates before toFloat: 287 px
        // / 2 gives 143.0, not 143.5.
        val imageLeftWidth =
            (resources.getDimensionPixelOffset(R.dimen.size_143) / sizeDivider).toFloat()
        val imageRightWidth =
            (resources.getDimensionPixelOffset(R.dimen.size_117) / sizeDivider).toFloat()

        // Medium images move out by half the left width, and small images by half the left plus
        // half the right width. With halves of 71 and 58, the medium images land at ±71 and the
        // small ones at ±129.
        animateTranslation(viewBinding.leftMediumImage, -imageLeftWidth)
        animateTranslation(viewBinding.rightMediumImage, imageLeftWidth)
        animateTranslation(viewBinding.leftSmallImage, -(imageLeftWidth + imageRightWidth))
        animateTranslation(viewBinding.rightSmallImage, imageLeftWidth + imageRightWidth)

        val devider = resources.getDimensionPixelOffset(R.dimen.margin_medium_small)
        viewBinding.viewpager.setPageMargin(devider)

        // The button animation is also restarted whenever enableAnimationButtonLD emits.
        viewBinding.btnContinue.enableAnimationButton()

        viewBinding.btnContinue.setOnClickListener {
            viewModel.onContinueClick()
        }
        viewBinding.ivClose.setOnClickListener {
            viewModel.onCloseClick()
        }
        viewBinding.restorePurchase.setOnClickListener {
            viewModel.onRestoreClick()
        }
        viewBinding.cvLeft.setOnClickListener {
            viewModel.onLeftItemClick()
        }
        viewBinding.cvCenter.setOnClickListener {
            viewModel.onCenterItemClick()
        }
        viewBinding.cvRight.setOnClickListener {
            viewModel.onRightItemClick()
        }


        // Each card observer copies the product's texts and marks its card as selected or not; the
        // selected state is whatever the view model emits.
        viewModel.leftStateData.observe(viewLifecycleOwner) { product ->
            with (viewBinding) {
                with(product) {
                    pricePerMonthLeft.text = pricePerMonth
                    periodLeft.text = period
                    cvLeft.isSelected = isSelect
                }
            }
        }
        viewModel.centerStateData.observe(viewLifecycleOwner) { product ->
            with (viewBinding) {
                with(product) {
                    priceCenter.text = price
                    pricePerMonthCenter.text = pricePerMonth
                    cvCenter.isSelected = isSelect
                }
            }
        }
        viewModel.rightStateData.observe(viewLifecycleOwner) { product ->
            with (viewBinding) {
                with(product) {
                    periodRight.text = price
                    pricePerMonthRight.text = pricePerMonth
                    cvRight.isSelected = isSelect
                }
            }
        }
        viewModel.progressLD.observe(viewLifecycleOwner) { isVisible ->
            viewBinding.tvProgress.isVisible = isVisible
        }
        viewModel.buttonEnableLD.observe(viewLifecycleOwner) {
            viewBinding.btnContinue.isEnabled = it
        }
        viewModel.safeCustomErrorLd.observe(viewLifecycleOwner) { message ->
            showAlert(message)
        }
        viewModel.labelLD.observe(viewLifecycleOwner) { labelRes ->
            viewBinding.btnContinue.setText(labelRes)
        }
        // Leaving the flow is handled by the activity-scoped PurchaseEvents rather than by this
        // fragment.
        viewModel.finishFlow.observe(viewLifecycleOwner) {
            router.finishFlow()
        }
        viewModel.safeCustomMessageLD.observe(viewLifecycleOwner) {
            showAlert(it)
        }
        viewModel.enableAnimationButtonLD.observe(viewLifecycleOwner) {
            viewBinding.btnContinue.enableAnimationButton()
        }
        viewModel.startClickLD.observe(viewLifecycleOwner) {
            // The trial dialog is attached to childFragmentManager, so it belongs to this
            // fragment.
            dialogs.showOnboardingTrial(childFragmentManager)
        }

        // Called last, after every observer above is attached to viewLifecycleOwner.
        viewModel.launchPurchase()
    }

    /**
     * A retry request from the base fragment is handled the same way as tapping close.
     */
    override fun onRetry() {
        viewModel.onCloseClick()
    }
}
