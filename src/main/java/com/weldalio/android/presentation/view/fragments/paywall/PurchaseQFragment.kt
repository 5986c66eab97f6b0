/*
 * Shows a paywall with three plan cards, a continue button, close and restore controls and a
 * privacy-policy link, and connects them to PurchaseQViewModel. injectDependencies fills the
 * lateinit services from two components found through findComponent and from the hosting
 * MainActivity's activity component. onViewCreated writes default texts from string resources into
 * the cards and slides four images sideways. It then creates the view model, attaches click
 * listeners and LiveData observers (each tagged with an index) and only then calls start().
 * reloadProducts passes straight through to the view model.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import base.DefaultFactoryCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.PurchaseQFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import config.AbTestManager
import config.ConfigDependency
import di.AppComponent
import di.ComponentFactory
import links.processUrls
import services.ErrorHandler
import services.PurchaseAnalytics
import services.PurchaseCache
import services.PurchaseEvents
import services.PurchaseNavigator
import ui.applyButtonEffect
import viewmodel.ViewModelProviderFactory

/**
 * The layout is passed to BaseFragment, and the viewBinding delegate binds against that inflated
 * view.
 */
class PurchaseQFragment : BaseFragment(R.layout.purchase_q_fragment) {

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PurchaseQViewModel

    /**
     * These services are all assigned in injectDependencies and must not be read before it has
     * run.
     */
    lateinit var navigator: PurchaseNavigator
    lateinit var tracker: ConfigDependency
    lateinit var router: AbTestManager
    lateinit var notifier: PurchaseCache
    lateinit var events: PurchaseEvents
    lateinit var purchaseAnalytics: PurchaseAnalytics
    lateinit var config: ErrorHandler

    /**
     * Resolved on first access. It throws if the fragment has no arguments, and the cast fails if
     * the "PurchaseScreenData" entry is missing or of another type.
     */
    val screenData: PurchaseScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("PurchaseScreenData") as PurchaseScreenData
    }

    /**
     * Valid only while the fragment's view exists.
     */
    val viewBinding: PurchaseQFragmentBinding by viewBinding(PurchaseQFragmentBinding::bind)

    /**
     * super runs first. The !! on each findComponent result throws if that component is not
     * available, and the cast throws if the host activity is not a MainActivity.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        val currentComponentFactory: ComponentFactory = findComponent(ComponentFactory::class.java)!!
        val appComponent: AppComponent = findComponent(AppComponent::class.java)!!
        navigator = appComponent.purchaseNavigator()
        notifier = appComponent.purchaseCache()
        tracker = currentComponentFactory.configDependency()
        router = currentComponentFactory.abTestManager()
        val applicationComponent =
            (requireActivity() as MainActivity).activityComponent()
        events = applicationComponent.purchaseEvents()
        purchaseAnalytics = applicationComponent.purchaseAnalytics()
        config = appComponent.errorHandler()
    }

    // Animation
    private val animationShortDuration = 500L
    private val animationMediumDuration = animationShortDuration * 120 / 100
    /**
     * 500 × 260 / 100 = 1300 ms in Long arithmetic; this is the duration of each slide animation.
     */
    private val animationLongDuration = animationShortDuration * 260 / 100
    /**
     * Halves the dimension offsets below with integer division, so an odd pixel count drops its
     * remainder (for example 287 px becomes 143).
     */
    private val zoomDivisor = 2

    /**
     * Animates translationX from its current value to targetX. Translation is relative to the
     * laid-out position, so a negative target moves the image left.
     */
    private fun animateTranslationX(view: ImageView, targetX: Float) {
        val animator = ObjectAnimator.ofFloat(view, "translationX", targetX)
        animator.duration = animationLongDuration
        animator.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val packageName = requireContext().packageName
        viewBinding.apply {
            durationLeft.text = "1"
            // Quantity 1 picks the singular form of the plural resources, here and in periodLeft.
            monthLeft.text = resources.getQuantityString(R.plurals.week, 1)

            // The trailing empty string fills the second format argument with no text.
            periodLeft.text = resources.getQuantityString(
                R.plurals.per_week_new, 1,
                getString(R.string.default_threeOneMonthPrice), ""
            )

            pricePerMonthLeft.text = resources
                .getString(
                    R.string.day_price, getString(R.string.default_oneDayForWeekPrice)
                )
            discountCenter.isVisible = true
            durationTrial.isVisible = true

            monthCenter.text = resources.getString(R.string.weeks_12)
            monthCenter.setPadding(
                resources.getDimensionPixelSize(R.dimen.margin_xsmall),
                0,
                resources.getDimensionPixelSize(R.dimen.margin_xsmall),
                resources.getDimensionPixelSize(R.dimen.margin_xmedium_small),
            )
            periodCenter.text = resources
                .getString(
                    R.string.per_12_weeks, getString(R.string.default_yearPrice_24)
                )
            pricePerMonthCenter.text = resources
                .getString(
                    R.string.day_price, getString(R.string.default_day12weeks)
                )
            // isInvisible keeps the view's space in the layout, while monthRight below is set to
            // GONE and gives its space up.
            crossPrice.isInvisible = true

            // The builder holds "12", a space and the plan text. The span starts at index 2, which
            // is the space, so "12" keeps the base style and the rest takes the smaller
            // appearance. EXCLUSIVE_INCLUSIVE also styles any text appended at the end.
            val justSpannable = SpannableStringBuilder().apply {
                append("12")
                append(' ')
                append(getString(R.string.purchase_weeks_plan))
            }
            justSpannable.setSpan(
                TextAppearanceSpan(
                    context,
                    R.style.TextAppearance_WeldaLio_Subtitle3_Small
                ),
                2,
                justSpannable.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            purchaseRightDescr.isVisible = true
            purchaseRightDescr.text = getString(R.string.purchase_weeks_descr_1)

            durationRight.text = justSpannable

            monthRight.isVisible = false
            tvDiscountRight.text = getString(R.string.best_deal)
            discountCenterText.text = getString(R.string.save_80_heart)

            periodRight.text = resources
                .getString(
                    R.string.per_12_weeks, getString(R.string.default_yearPrice_24)
                )
            // The padding order is left, top, right, bottom, so only horizontal padding is added
            // here.
            periodRight.setPadding(
                resources.getDimensionPixelSize(R.dimen.padding_tiny),
                0,
                resources.getDimensionPixelSize(R.dimen.padding_tiny),
                0
            )
            pricePerMonthRight.text = resources
                .getString(
                    R.string.day_price, getString(R.string.default_day12weeks)
                )
            tvBtnText.text = getString(R.string.start_free_trial)

            // Without this movement method the link spans would render but would not react to
            // taps.
            tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            tvPrivacyPolicy.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.grey1));
            val privacyPolicyText = requireContext().getString(R.string.privacy_policy_google)
            // Legacy mode parses the HTML string into styled spans, including any link spans.
            tvPrivacyPolicy.text = HtmlCompat.fromHtml(privacyPolicyText, HtmlCompat.FROM_HTML_MODE_LEGACY)

            tvPrivacyPolicy.processUrls(PrivacyLinkHandler(this@PurchaseQFragment))
        }
        // Scoped to this fragment, so the same instance comes back while the fragment's
        // ViewModelStore lives. The lateinit field is set here, before any listener or observer
        // can use it.
        viewModel = ViewModelProvider(this, ViewModelProviderFactory(ViewModelFactoryLambda(this), DefaultFactoryCallback)).get(PurchaseQViewModel::class.java)

        // leftSmall adds left to its own halved offset, so the small images travel farther than
        // the medium ones, for example 143 + 58 = 201 px against 143 px.
        val left = resources.getDimensionPixelOffset(R.dimen.size_143) / zoomDivisor
        val leftSmall = resources.getDimensionPixelOffset(R.dimen.size_117) / zoomDivisor + left.toFloat()

        // The left and right images move by mirrored amounts, negative to the left and positive to
        // the right.
        viewBinding.leftMediumImage.apply {
            animateTranslationX(this, -left.toFloat())
        }

        viewBinding.rightMediumImage.apply {
            animateTranslationX(this, left.toFloat())
        }

        viewBinding.leftSmallImage.apply {
            animateTranslationX(this, -leftSmall.toFloat())
        }

        viewBinding.rightSmallImage.apply {
            animateTranslationX(this, leftSmall.toFloat())
        }

        // Sets the gap in pixels between ViewPager pages.
        viewBinding.viewpager.pageMargin = resources.getDimensionPixelOffset(R.dimen.margin_medium_small)

        viewBinding.btnContinue.applyButtonEffect()

        // Each control gets its own PurchaseClickListener instance with a distinct index from 0 to
        // 5.
        viewBinding.btnContinue.setOnClickListener(PurchaseClickListener(this, 0))
        viewBinding.ivClose.setOnClickListener(PurchaseClickListener(this, 1))
        viewBinding.cvLeft.setOnClickListener(PurchaseClickListener(this, 2))
        viewBinding.cvCenter.setOnClickListener(PurchaseClickListener(this, 3))
        viewBinding.cvRight.setOnClickListener(PurchaseClickListener(this, 4))
        viewBinding.restorePurchase.setOnClickListener(PurchaseClickListener(this, 5))

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are not stacked when the view is recreated. Each index from 0 to 11 is used once, even
        // though prices and trialAvailable are registered last.
        viewModel.products.observe(viewLifecycleOwner, PurchaseObserver(this, 0))
        viewModel.selectedProduct.observe(viewLifecycleOwner, PurchaseObserver(this, 3))
        viewModel.purchaseSuccess.observe(viewLifecycleOwner, PurchaseObserver(this, 4))
        viewModel.purchaseCanceled.observe(viewLifecycleOwner, PurchaseObserver(this, 5))
        viewModel.purchaseError.observe(viewLifecycleOwner, PurchaseObserver(this, 6))
        viewModel.restoreSuccess.observe(viewLifecycleOwner, PurchaseObserver(this, 7))
        viewModel.progress.observe(viewLifecycleOwner, PurchaseObserver(this, 8))
        viewModel.restoreError.observe(viewLifecycleOwner, PurchaseObserver(this, 9))
        viewModel.closeScreen.observe(viewLifecycleOwner, PurchaseObserver(this, 10))
        viewModel.errorMessage.observe(viewLifecycleOwner, PurchaseObserver(this, 11))
        viewModel.prices.observe(viewLifecycleOwner, PurchaseObserver(this, 1))
        viewModel.trialAvailable.observe(viewLifecycleOwner, PurchaseObserver(this, 2))

        // Called only after every observer is attached, so the view is already listening when
        // start runs.
        viewModel.start()
    }

    /**
     * This delegates to the view model and relies on onViewCreated having already assigned it.
     */
    override fun reloadProducts() {
        viewModel.reloadProducts()
    }
}
