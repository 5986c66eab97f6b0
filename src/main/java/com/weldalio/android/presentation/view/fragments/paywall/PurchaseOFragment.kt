/*
 * Shows a paywall with three selectable plan cards, a pager, a close and a restore button, and a
 * Google privacy-policy line. Placeholder prices come from string resources first, and
 * PurchaseOViewModel's LiveData overwrites them as it emits. The lateinit dependencies must be set
 * by resolveDependencies before onViewCreated builds the view model, because the factory lambda
 * reads them and an unset lateinit throws UninitializedPropertyAccessException. Card taps send
 * index 0, 1 or 2 to the view model, and selectedDuration sends the choice back to check the
 * matching card.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import android.animation.ObjectAnimator
import android.graphics.Paint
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
import base.DefaultFactoryArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import config.AbTestManager
import config.ConfigDependency
import databinding.PurchaseOFragmentBinding
import di.AppComponent
import di.ComponentFactory
import extensions.addClickableLink
import paywall.PurchaseScreenData
import purchase.ErrorHandler
import purchase.PurchaseAnalytics
import purchase.PurchaseCache
import purchase.PurchaseEvents
import purchase.PurchaseNavigator
import utils.setupContinue
import viewmodel.ViewModelProviderFactory

class PurchaseOFragment : BaseFragment(R.layout.purchase_o_fragment) {

    private val fastDuration = 500L
    private val mediumDuration = 600L
    /**
     * The length of each image slide in slideImage, in milliseconds.
     */
    private val slowDuration = 1300L
    /**
     * Pixel offsets are divided by this in onViewCreated, which halves them with integer division.
     */
    private val scaleDivisor = 2
    /**
     * Read once, on first access, which happens inside the view model factory lambda.
     * requireArguments throws if the fragment has no arguments, and the cast throws if the
     * "PurchaseScreenData" entry is missing or has another type.
     */
    private val screenData: PurchaseScreenData by lazy {
        requireArguments().getParcelable<Parcelable>(
            "PurchaseScreenData"
        ) as PurchaseScreenData
    }
    private val viewBinding: PurchaseOFragmentBinding by viewBinding(PurchaseOFragmentBinding::bind)

    /**
     * Assigned only in onViewCreated, so calling reloadData earlier throws.
     */
    lateinit var viewModel: PurchaseOViewModel
    lateinit var subscriptionRepository: PurchaseNavigator
    lateinit var configDependency: ConfigDependency
    lateinit var purchaseTracker: AbTestManager
    lateinit var productRepository: PurchaseCache
    lateinit var appSettings: PurchaseEvents
    lateinit var preferenceStore: PurchaseAnalytics
    lateinit var userStore: ErrorHandler

    /**
     * Dependencies come from three sources: ComponentFactory, AppComponent and the host
     * MainActivity's mainComponent. The !! and the MainActivity cast throw if a component is
     * absent or the host is a different activity.
     */
    override fun resolveDependencies() {
        super.resolveDependencies()

        val factory = resolve(ComponentFactory::class.java)!!
        val appComponent = resolve(AppComponent::class.java)!!

        subscriptionRepository = appComponent.purchaseNavigator()
        productRepository = appComponent.purchaseCache()
        configDependency = factory.configDependency()
        purchaseTracker = factory.abTestManager()

        val mainComponent = (requireActivity() as MainActivity).mainComponent()
        appSettings = mainComponent.purchaseEvents()
        preferenceStore = mainComponent.purchaseAnalytics()
        userStore = appComponent.errorHandler()
    }

    /**
     * With a single value, ofFloat animates translationX from its current value to direction, so
     * direction is a final pixel offset, not a step.
     */
    fun slideImage(v: ImageView, direction: Float) {
        val animator = ObjectAnimator.ofFloat(v, "translationX", direction)

        animator.apply {
            duration = slowDuration
            start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val packageName = requireContext().packageName

        // Placeholders shown until the view model emits. durationText, leftPeriod, centerPrice,
        // rightPeriod, crossPrice and trialDays later replace the matching fields.
        viewBinding.durationLeft.text = "1"
        viewBinding.monthLeft.text = resources.getQuantityString(R.plurals.month, 1)
        viewBinding.periodLeft.text = resources.getQuantityString(
            R.plurals.per_month_n, 1,
            getString(R.string.default_threeOneMonthPrice), ""
        )
        viewBinding.pricePerMonthLeft.text = resources.getString(
            R.string.month_price,
            getString(R.string.default_threeOneMonthPrice)
        )

        // Quantity 3 picks the plural form, and "3" fills the format argument.
        viewBinding.monthCenter.text = resources.getQuantityString(
            R.plurals.days,
            3,
            "3"
        )
        viewBinding.crossPriceCenter.text = getString(R.string.default_cross_price)

        viewBinding.priceCenter.text = resources.getString(
            R.string.per_year_n,
            getString(R.string.default_yearPrice_24)
        )
        viewBinding.pricePerMonthCenter.text = resources.getString(
            R.string.month_price,
            getString(R.string.default_yearMonth)
        )
        viewBinding.monthRight.text = resources.getQuantityString(
            R.plurals.days,
            3,
            "3"
        )

        viewBinding.periodRight.text = getString(R.string.per_year_n_, getString(R.string.default_chat_plus_premium))
        viewBinding.pricePerMonthRight.text = resources.getString(
            R.string.month_price,
            getString(R.string.price_7_49)
        )

        // LinkMovementMethod makes the links in the HTML text react to taps.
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

        // The lambda reads viewModel only on a tap, so it can be registered before the view model
        // is created below.
        viewBinding.tvPrivacyPolicy.addClickableLink { url -> viewModel.openLink(url) }

        // ViewModelProvider calls this lambda only when no PurchaseOViewModel is stored for this
        // fragment yet. After a configuration change, the stored instance is reused and the lambda
        // does not run.
        val factory = ViewModelProviderFactory({
            PurchaseOViewModel(
                screenData,
                subscriptionRepository,
                configDependency,
                purchaseTracker,
                productRepository,
                appSettings,
                preferenceStore,
                userStore
            )
        }, DefaultFactoryArgs)
        viewModel = ViewModelProvider(this, factory).get(PurchaseOViewModel::class.java)

        // Pixel offsets are halved as integers before the slide distances are built
        val distance1 = (resources.getDimensionPixelOffset(R.dimen.size_143) / scaleDivisor).toFloat()
        // Mixing an Int with distance1 makes distance2 a Float. For example, offsets of 143 and
        // 117 px give distance1 = 71 and distance2 = 58 + 71 = 129.
        val distance2 = resources.getDimensionPixelOffset(R.dimen.size_117) / scaleDivisor + distance1

        // Medium images slide outward by distance1, and small images slide further by distance2,
        // so they end up outside the medium ones. Negative values move left.
        slideImage(viewBinding.leftMediumImage, -distance1)
        slideImage(viewBinding.rightMediumImage, +distance1)
        slideImage(viewBinding.leftSmallImage, -distance2)
        slideImage(viewBinding.rightSmallImage, +distance2)

        // Sets the gap between pager pages.
        viewBinding.viewpager.pageMargin = resources.getDimensionPixelOffset(R.dimen.margin_medium_small)

        setupContinue(viewBinding.btnContinue)

        viewBinding.btnContinue.setOnClickListener {
            viewModel.purchase()
        }
        viewBinding.ivClose.setOnClickListener {
            viewModel.close()
        }
        // These indexes must match the values that the selectedDuration observer checks.
        viewBinding.cvLeft.setOnClickListener {
            viewModel.setDuration(0)
        }
        viewBinding.cvCenter.setOnClickListener {
            viewModel.setDuration(1)
        }
        viewBinding.cvRight.setOnClickListener {
            viewModel.setDuration(2)
        }
        viewBinding.restorePurchase.setOnClickListener {
            viewModel.restore()
        }

        viewModel.durationText.observe(viewLifecycleOwner) {
            viewBinding.durationLeft.text = it
        }

        viewModel.pagerAdapter.observe(viewLifecycleOwner) {
            viewBinding.viewpager.adapter = it
        }

        // One card is checked for each value from 0 to 2. Any other value leaves all three
        // unchecked.
        viewModel.selectedDuration.observe(viewLifecycleOwner) {
            viewBinding.cvLeft.isChecked = it == 0
            viewBinding.cvCenter.isChecked = it == 1
            viewBinding.cvRight.isChecked = it == 2
        }

        viewModel.crossPrice.observe(viewLifecycleOwner) {
            // Assigning the flags replaces any earlier paint flags with anti-aliasing plus
            // strike-through, on every emission.
            viewBinding.crossPriceCenter.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            viewBinding.crossPriceCenter.text = it
        }
        viewModel.leftPeriod.observe(viewLifecycleOwner) {
            viewBinding.periodLeft.text = it
        }
        viewModel.centerPrice.observe(viewLifecycleOwner) {
            viewBinding.priceCenter.text = it
        }

        viewModel.rightPeriod.observe(viewLifecycleOwner) {
            viewBinding.periodRight.text = it
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            viewBinding.tvProgress.isVisible = it
        }

        viewModel.isContinueEnabled.observe(viewLifecycleOwner) {
            viewBinding.btnContinue.isEnabled = it
        }

        viewModel.isRestoreVisible.observe(viewLifecycleOwner) {
            viewBinding.restorePurchase.isVisible = it
        }

        // The same count picks the plural form and fills the number. For example, 7 gives the
        // plural form for 7 with "7".
        viewModel.trialDays.observe(viewLifecycleOwner) {
            viewBinding.monthCenter.text =
                resources.getQuantityString(R.plurals.days, it, it.toString())
        }

        // The emitted value is ignored, and every emission scrolls back to the top.
        viewModel.scrollToTop.observe(viewLifecycleOwner) {
            viewBinding.purchaseScroll.smoothScrollTo(0, 0)
        }

        // Runs after every observer is registered.
        viewModel.start()
    }

    /**
     * Delegates to the view model, so it needs onViewCreated to have run.
     */
    override fun reloadData() {
        viewModel.reload()
    }

}
