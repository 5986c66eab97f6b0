/*
 * Runs the S onboarding paywall screen. It fills the plan cards with default price strings, slides
 * four side images outward, and connects clicks and LiveData to OnboardingSViewModel. inject runs
 * first and fills the lateinit fields from the app component, the factory component and
 * MainActivity's main component. onViewCreated then builds the view model through ViewModelFactory
 * with OnboardingSViewModelCreator(this), attaches every listener and observer, and calls start
 * last. OnboardingSClickListener and OnboardingSObserver are each given this fragment and an
 * integer that tells them which view or LiveData they serve.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import com.weldalio.android.databinding.PurchaseSFragmentBinding
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import d5.AppComponent
import d5.ComponentFactory
import f5.AbTestManager
import f5.ConfigDependency
import h7.applyNavigationBarPadding
import m4.ClickableTextHelper
import app.base.ViewModelFactory
import n6.OnboardingSViewModelCreator
import q6.OnboardingSClickListener
import q6.OnboardingSLinkHandler
import q6.OnboardingSObserver
import app.analytics.NetworkMonitor
import s4.PurchaseAnalytics
import s4.PurchaseCache
import s4.PurchaseEvents
import s4.PurchaseNavigator
import app.paywall2.PurchaseScreenData
import t5.ViewModelFactoryDefaults

class OnboardingSPurchaseFragment : t5.BaseFragment(R.layout.purchase_s_fragment) {
    override fun inject() {
        super.inject()
        // Both component lookups are force-unwrapped, so inject throws a NullPointerException if
        // either component cannot be found.
        val factory = findComponent(ComponentFactory::class.java)!!
        val appComponent = findComponent(AppComponent::class.java)!!
        purchaseSubscriptionFlow = appComponent.purchaseSubscriptionFlow()
        purchaseCache = appComponent.purchaseCache()
        annualPlanInfoProvider = factory.configDependency()
        paywallConfigProvider = factory.abTestManager()
        // The cast requires MainActivity as the host; any other activity makes inject throw
        // ClassCastException.
        val mainComponent = (requireActivity() as MainActivity).mainComponent()
        purchaseNavigator = mainComponent.purchaseEvents()
        navigationRouter = mainComponent.purchaseAnalytics()
        remoteConfigProvider = appComponent.errorHandler()
    }

    /**
     * ViewBindingFactory binds to the fragment's existing root view, so the binding can only be
     * read once requireView succeeds.
     */
    val viewBinding: PurchaseSFragmentBinding by viewBinding(ViewBindingFactory())
    /**
     * Assigned in onViewCreated; a back press before that reads it uninitialized and throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OnboardingSViewModel

    lateinit var purchaseSubscriptionFlow: PurchaseNavigator

    lateinit var annualPlanInfoProvider: ConfigDependency

    lateinit var paywallConfigProvider: AbTestManager

    lateinit var purchaseCache: PurchaseCache

    lateinit var purchaseNavigator: PurchaseEvents

    lateinit var navigationRouter: PurchaseAnalytics

    lateinit var remoteConfigProvider: NetworkMonitor
    /**
     * Resolved on first access; the arguments must hold a PurchaseScreenData under the key
     * "PurchaseScreenData", or the cast throws.
     */
    private val data by lazy {
        requireArguments().getParcelable<Parcelable>("PurchaseScreenData") as PurchaseScreenData
    }
    private val shortDelayMs = 500L
    private val mediumDelayMs = 600L
    private val animationDurationMs = 1300L
    /**
     * Side images move out by their size divided by this, using integer division, so a 201 px size
     * gives 100 px.
     */
    private val imageOffsetDivisor = 2

    /**
     * Animates translationX from its current value to offset over animationDurationMs; a negative
     * offset moves the image left, a positive one right.
     */
    fun slideImage(imageView: ImageView, offset: Float) {
        ObjectAnimator.ofFloat(imageView, "translationX", offset).apply {
            duration = animationDurationMs
            start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val packageName = requireContext().packageName
        // These texts are static defaults set before any products load; quantity 1 selects the
        // singular plural form, and the empty last argument fills the string's second format slot.
        viewBinding.presetBest.text = "1"
        viewBinding.presetBestPeriod.text =
            resources.getQuantityString(R.plurals.month, 1)
        viewBinding.presetBestPeriodPrice.text =
            resources.getQuantityString(R.plurals.per_month_new, 1,getString(R.string.price_7_99),"")
        viewBinding.preset1Price.text = resources.getString(
            R.string.month_price,
            getString(R.string.price_7_99)
        )
        viewBinding.preset2Price.text = resources.getString(
            R.string.per_year_n,
            getString(R.string.default_yearPrice_24)
        )
        viewBinding.preset3Price.text = resources.getString(
            R.string.month_price,
            getString(R.string.default_yearMonth)
        )
        // The medium preset uses quantity 3 both to pick the plural form and as the "3" format
        // argument next to the default year price.
        viewBinding.presetMedium.text = "3"
        viewBinding.presetMediumPeriod.text =
            resources.getQuantityString(R.plurals.month, 3)
        viewBinding.presetMediumPeriodPrice.text = resources.getQuantityString(
            R.plurals.per_month_new,
            3,
            getString(R.string.default_yearPrice),
            "3"
        )
        viewBinding.preset4Price.text = resources.getString(
            R.string.month_price,
            getString(R.string.price_6)
        )
        // LinkMovementMethod makes the anchors parsed from the HTML text below respond to taps.
        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacyPolicy.setLinkTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey1
            )
        )
        viewBinding.tvPrivacyPolicy.text = HtmlCompat.fromHtml(
            requireContext().getString(R.string.privacy_policy_google), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The link handler is attached after the HTML text is set, so it works on the final
        // spanned text.
        ClickableTextHelper.apply(
            viewBinding.tvPrivacyPolicy,
            OnboardingSLinkHandler(this)
        )
        // ViewModelProvider scoped to this fragment returns the existing instance after a
        // configuration change, so the creator runs only when none exists yet.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(OnboardingSViewModelCreator(this), ViewModelFactoryDefaults.DEFAULT)
            ).get(OnboardingSViewModel::class.java)
        // The side images move out by half of their size, the small ones beyond the medium ones
        val dogImagePosition =
            (resources.getDimensionPixelOffset(R.dimen.size_143) / imageOffsetDivisor).toFloat()
        // Example: with sizes of 200 px and 100 px, the medium images move ±100 px and the small
        // ones ±150 px, past the medium ones.
        val dogImagePosition2 =
            (resources.getDimensionPixelOffset(R.dimen.size_117) / imageOffsetDivisor) + dogImagePosition
        slideImage(viewBinding.leftMediumImage, -dogImagePosition)
        slideImage(viewBinding.rightMediumImage, dogImagePosition)
        slideImage(viewBinding.leftSmallImage, -dogImagePosition2)
        slideImage(viewBinding.rightSmallImage, dogImagePosition2)
        viewBinding.pgTeams.pageMargin =
            resources.getDimensionPixelOffset(R.dimen.margin_medium_small)
        viewBinding.btnContinue.applyNavigationBarPadding()
        // The integer tells the shared listener class which view was clicked, from 0 for continue
        // up to 5 for the waiver switch.
        viewBinding.btnContinue.setOnClickListener(OnboardingSClickListener(this, 0))
        viewBinding.preset1.setOnClickListener(OnboardingSClickListener(this, 1))
        viewBinding.item2Card.setOnClickListener(OnboardingSClickListener(this, 2))
        viewBinding.preset3.setOnClickListener(OnboardingSClickListener(this, 3))
        viewBinding.btnInfo.setOnClickListener(OnboardingSClickListener(this, 4))
        viewBinding.swWaiver.setOnClickListener(OnboardingSClickListener(this, 5))
        // purchaseFlow returns the same LiveData as purchaseState, so observers 2 and 8 both
        // receive each purchase state; closeEvent uses 1 although it is registered last.
        viewModel.productsState.observe(viewLifecycleOwner, OnboardingSObserver(this, 0))
        viewModel.purchaseState.observe(viewLifecycleOwner, OnboardingSObserver(this, 2))
        viewModel.monthlyPlan.observe(viewLifecycleOwner, OnboardingSObserver(this, 3))
        viewModel.annualPlan.observe(viewLifecycleOwner, OnboardingSObserver(this, 4))
        viewModel.threeMonthPlan.observe(viewLifecycleOwner, OnboardingSObserver(this, 5))
        viewModel.progress.observe(viewLifecycleOwner, OnboardingSObserver(this, 6))
        viewModel.purchaseSuccess.observe(viewLifecycleOwner, OnboardingSObserver(this, 7))
        viewModel.purchaseFlow.observe(viewLifecycleOwner, OnboardingSObserver(this, 8))
        viewModel.errorMessage.observe(viewLifecycleOwner, OnboardingSObserver(this, 9))
        viewModel.errorEvent.observe(viewLifecycleOwner, OnboardingSObserver(this, 10))
        viewModel.closeEvent.observe(viewLifecycleOwner, OnboardingSObserver(this, 1))
        // start runs only after every observer is attached, and it triggers the view model's
        // loadData.
        viewModel.start()
    }

    /**
     * Back goes through the same path as the close action, including its analytics event and
     * navigation.
     */
    override fun onBackPressed() {
        viewModel.onCloseClicked()
    }

    /**
     * A named function type that the viewBinding delegate calls with this fragment.
     */
    class ViewBindingFactory : (Fragment) -> PurchaseSFragmentBinding {
        override fun invoke(fragment: Fragment): PurchaseSFragmentBinding =
            PurchaseSFragmentBinding.bind(fragment.requireView())
    }
}
