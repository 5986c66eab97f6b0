/*
 * Shows an onboarding paywall with three plan cards, which it fills with durations and prices from
 * string resources before any product data loads. It slides four images outward and wires each
 * button and card to a PurchaseClickListener tagged with a click type. After that, the view model
 * drives the screen through LiveData. Dependencies come from the app, component-factory and
 * MainActivity components in injectDependencies. onViewCreated then gets the view model, registers
 * one PurchaseObserver per LiveData with an integer index, and calls loadProducts last.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import animations.applyButtonAnimation
import base.BaseFragment
import base.NoViewModelParams
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingOPurchaseFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseScreenData
import config.AbTestManager
import config.ConfigDependency
import creators.PurchaseViewModelCreator
import di.AppComponent
import di.ComponentFactory
import paywallhandlers.PrivacyPolicyClickSpan
import paywallhandlers.PurchaseClickListener
import paywallhandlers.PurchaseObserver
import purchase.ErrorHandler
import purchase.PurchaseAnalytics
import purchase.PurchaseCache
import purchase.PurchaseEvents
import purchase.PurchaseNavigator
import textlinks.PrivacyPolicySpanHelper
import viewmodel.ViewModelProviderFactory

class OnboardingOPurchaseFragment : BaseFragment(R.layout.onboarding_o_purchase_fragment) {

    private val fadeInDuration = 500L
    private val fadeOutDuration = 600L
    /**
     * Time in milliseconds that slideImage gives each image animation.
     */
    private val slideDuration = 1300L
    /**
     * Halves the card dimension offsets before they become slide distances.
     */
    private val sizeDivisor = 2
    /**
     * Read on first access. This throws if the fragment has no arguments, or if the
     * "PurchaseScreenData" entry is missing or holds a different Parcelable type.
     */
    private val purchaseScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("PurchaseScreenData") as PurchaseScreenData
    }
    val viewBinding by viewBinding(OnboardingOPurchaseFragmentBinding::bind)
    /**
     * Assigned in onViewCreated, not in injectDependencies. Reading it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OnboardingOViewModel
    lateinit var navigator: PurchaseNavigator
    lateinit var billingHelper: ConfigDependency
    lateinit var abTestManager: AbTestManager
    lateinit var resourceProvider: PurchaseCache
    lateinit var screenRouter: PurchaseEvents
    lateinit var imageLoader: PurchaseAnalytics
    lateinit var eventTracker: ErrorHandler

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! turns a missing component into a NullPointerException at injection time, not a
        // later failure.
        val componentFactory = findComponent(ComponentFactory::class.java)!!
        val appComponent = findComponent(AppComponent::class.java)!!
        navigator = appComponent.purchaseNavigator()
        resourceProvider = appComponent.purchaseCache()
        billingHelper = componentFactory.configDependency()
        abTestManager = componentFactory.abTestManager()

        // The cast fails with ClassCastException if the fragment is hosted by any activity other
        // than MainActivity.
        val mainComponent = (requireActivity() as MainActivity).mainComponent()
        screenRouter = mainComponent.purchaseEvents()
        imageLoader = mainComponent.purchaseAnalytics()
        eventTracker = appComponent.errorHandler()
    }

    /**
     * With a single target value, the animation runs from the view's current translationX to toX.
     * A view already at toX therefore does not move.
     */
    fun slideImage(view: ImageView, toX: Float) {
        ObjectAnimator.ofFloat(view, "translationX", toX).apply {
            duration = slideDuration
        }.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val packageName: String = requireContext().packageName

        viewBinding.apply {
            // These texts are resource defaults shown before loadProducts returns any product
            // data.
            durationLeft.text = "1"
            monthLeft.text = resources.getQuantityString(R.plurals.month, 1)
            // The plural is picked for quantity 1, and its two format arguments are the default
            // one-month price and an empty string.
            periodLeft.text = resources.getQuantityString(
                R.plurals.per_month_n,
                1,
                getString(R.string.default_threeOneMonthPrice),
                ""
            )
            pricePerMonthLeft.text = resources.getString(
                R.string.month_price,
                getString(R.string.default_threeOneMonthPrice)
            )
            priceCenter.text = resources.getString(
                R.string.per_year_n,
                getString(R.string.default_yearPrice_24)
            )
            durationCenter.text = "12"
            monthCenter.text = resources.getQuantityString(R.plurals.month, 12)
            pricePerMonthCenter.text = resources.getString(
                R.string.month_price,
                getString(R.string.default_yearMonth)
            )
            periodRight.text = getString(
                R.string.per_year_n_,
                getString(R.string.default_chat_plus_premium)
            )
            pricePerMonthRight.text = resources.getString(
                R.string.month_price,
                getString(R.string.price_7_49)
            )
            durationRight.text = "12"
            monthRight.text = resources.getQuantityString(R.plurals.month, 12)

            tvPrivacyPolicy.apply {
                // Without LinkMovementMethod, ClickableSpans in the text would draw but not react
                // to taps.
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.grey1))
                text = HtmlCompat.fromHtml(
                    requireContext().getString(R.string.privacy_policy_google),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }.run {
                // run receives the TextView returned by apply, so the links are set up on the HTML
                // text assigned just above.
                PrivacyPolicySpanHelper.setupLinks(this, PrivacyPolicyClickSpan(this@OnboardingOPurchaseFragment))
            }

            val factory = ViewModelProviderFactory(PurchaseViewModelCreator(this@OnboardingOPurchaseFragment), NoViewModelParams)
            // The provider is scoped to this fragment, so get returns the same
            // OnboardingOViewModel for as long as the fragment's ViewModelStore survives.
            viewModel = ViewModelProvider(this@OnboardingOPurchaseFragment, factory).get(OnboardingOViewModel::class.java)

            // Pixel offsets are halved with integer division before being used as float offsets
            val mediumCardSize = (resources.getDimensionPixelOffset(R.dimen.size_143) / sizeDivisor).toFloat()
            // For example, if size_143 resolves to 287 px and size_117 to 235 px, the medium
            // distance is 287/2 = 143f. The small distance is 235/2 + 143f = 260f, which places
            // the small images beyond the medium ones.
            val smallCardSize = resources.getDimensionPixelOffset(R.dimen.size_117) / sizeDivisor + mediumCardSize
            // A negative translationX moves the left images leftward and a positive one moves the
            // right images rightward, so both pairs spread from the center.
            slideImage(leftMediumImage, -mediumCardSize)
            slideImage(rightMediumImage, mediumCardSize)
            slideImage(leftSmallImage, -smallCardSize)
            slideImage(rightSmallImage, smallCardSize)

            // The gap between ViewPager pages, in pixels.
            viewpager.pageMargin = resources.getDimensionPixelOffset(R.dimen.margin_medium_small)

            btnContinue.applyButtonAnimation()

            // Each clickable element gets its own listener instance, which differs only in the
            // ClickType it carries.
            btnContinue.setOnClickListener(
                PurchaseClickListener(
                    this@OnboardingOPurchaseFragment,
                    PurchaseClickListener.ClickType.CONTINUE_CLICK
                )
            )

            ivClose.setOnClickListener(
                PurchaseClickListener(
                    this@OnboardingOPurchaseFragment,
                    PurchaseClickListener.ClickType.CLOSE_CLICK
                )
            )

            cvLeft.setOnClickListener(
                PurchaseClickListener(
                    this@OnboardingOPurchaseFragment,
                    PurchaseClickListener.ClickType.LEFT_CLICK
                )
            )
            cvCenter.setOnClickListener(
                PurchaseClickListener(
                    this@OnboardingOPurchaseFragment,
                    PurchaseClickListener.ClickType.CENTER_CLICK
                )
            )
            cvRight.setOnClickListener(
                PurchaseClickListener(
                    this@OnboardingOPurchaseFragment,
                    PurchaseClickListener.ClickType.RIGHT_CLICK
                )
            )
            restorePurchase.setOnClickListener(
                PurchaseClickListener(
                    this@OnboardingOPurchaseFragment,
                    PurchaseClickListener.ClickType.RESTORE_CLICK
                )
            )
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed. A
        // recreated view therefore does not stack duplicate observers on the same view model.
        viewModel.skuDetailsLiveData.observe(viewLifecycleOwner, PurchaseObserver(this, 0))
        viewModel.discountLiveData.observe(viewLifecycleOwner, PurchaseObserver(this, 2))
        viewModel.leftPriceLiveData.observe(viewLifecycleOwner, PurchaseObserver(this, 3))
        viewModel.centerPriceLiveData.observe(viewLifecycleOwner, PurchaseObserver(this, 4))
        viewModel.rightPriceLiveData.observe(viewLifecycleOwner, PurchaseObserver(this, 5))
        viewModel.progressLiveData.observe(viewLifecycleOwner, PurchaseObserver(this, 6))
        viewModel.purchaseResultLiveData.observe(viewLifecycleOwner, PurchaseObserver(this, 7))
        viewModel.closeScreenLiveData.observe(viewLifecycleOwner, PurchaseObserver(this, 8))
        viewModel.errorLiveData.observe(viewLifecycleOwner, PurchaseObserver(this, 9))
        viewModel.selectedProductLiveData.observe(viewLifecycleOwner, PurchaseObserver(this, 10))
        // The voucher observer is registered last but gets index 1. The index goes with the
        // LiveData, not with the order of registration.
        viewModel.voucherLiveData.observe(viewLifecycleOwner, PurchaseObserver(this, 1))

        // Called only after every observer is attached, so any values posted during loading reach
        // observers that are already in place.
        viewModel.loadProducts()
    }

    /**
     * Here a retry request is handled by the view model's close action, not by a new purchase
     * attempt.
     */
    override fun retryPurchase() {
        viewModel.onCloseClick()
    }
}
