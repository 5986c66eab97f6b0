/*
 * Shows the S paywall: it fills three plan cards with default prices from resources, slides four
 * images outward, and hands every tap to PurchaseSViewModel. injectDependencies pulls dependencies
 * from the app, factory and activity components, and onViewCreated later feeds them to the view
 * model factory. Product prices published by the view model overwrite the defaults once loaded.
 * Purchase and restore outcomes are forwarded once each to the parent fragment. onViewCreated ends
 * by asking the view model to load, and onRetry repeats that load.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import base.ViewModelConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.PurchaseSFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import data.ErrorHandler
import data.PurchaseAnalytics
import data.PurchaseCache
import data.PurchaseEvents
import data.PurchaseNavigator
import di.AppComponent
import di.ComponentFactory
import domain.AbTestManager
import domain.ConfigDependency
import extensions.disableWhileLoading
import links.applyLink
import viewmodel.ViewModelProviderFactory

class PurchaseSFragment : BaseFragment(R.layout.purchase_s_fragment) {

    private val shortDelay = 500L
    private val mediumDelay = 600L
    /**
     * Length in milliseconds of each image slide animation.
     */
    private val longDelay = 1300L

    /**
     * Each slide offset is half a dimension, so dimensions are divided by this before use.
     */
    private val imageOffsetDivisor = 2

    /**
     * Read lazily on first use from the fragment arguments under the key "PurchaseScreenData".
     * With no arguments bundle, requireArguments throws, and a missing or foreign value fails the
     * cast.
     */
    private val screenData: PurchaseScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("PurchaseScreenData") as PurchaseScreenData
    }

    private val viewBinding: PurchaseSFragmentBinding by viewBinding(PurchaseSFragmentBinding::bind)

    lateinit var viewModel: PurchaseSViewModel
    /**
     * These are filled by injectDependencies, and the view model factory in onViewCreated reads
     * them, so touching one before injection throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: PurchaseNavigator
    lateinit var preferences: PurchaseCache
    lateinit var billingRepository: PurchaseEvents
    lateinit var purchaseAnalytics: PurchaseAnalytics
    lateinit var config: ConfigDependency
    lateinit var abTestManager: AbTestManager
    lateinit var errorHandler: ErrorHandler

    override fun injectDependencies() {
        super.injectDependencies()
        // Both lookups are forced with !!, so a host without these components fails here with
        // NullPointerException. The cast below requires the host activity to be MainActivity.
        val componentFactory = getComponent(ComponentFactory::class.java)!!
        val appComponent = getComponent(AppComponent::class.java)!!
        navigator = appComponent.purchaseNavigator()
        preferences = appComponent.purchaseCache()
        config = componentFactory.config()
        abTestManager = componentFactory.abTestManager()
        val mainComponent = (requireActivity() as MainActivity).mainComponent()
        billingRepository = mainComponent.purchaseEvents()
        purchaseAnalytics = mainComponent.purchaseAnalytics()
        errorHandler = appComponent.errorHandler()
    }

    /**
     * Animates translationX to the given offset rather than by it, over longDelay. A negative
     * offset ends the view left of its laid-out position.
     */
    private fun slideImage(leftSmallImage: ImageView, offset: Float) {
        val slide = ObjectAnimator.ofFloat(leftSmallImage, "translationX", offset)
        slide.duration = longDelay
        slide.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().packageName

        // Placeholder text shown until the view model posts real products. The second and third
        // product observers later overwrite tvPerYear, tvYearMonthPrice, tvPerMonth3 and
        // tvMonthPrice3.
        viewBinding.apply {
            tvCount1.text = "1"
            tvMonthLabel1.text = resources.getQuantityString(R.plurals.month, 1)
            tvPerMonth1.text = resources.getQuantityString(
                R.plurals.per_month_new,
                1,
                getString(R.string.price_7_99),
                ""
            )
            tvMonthPrice1.text = resources.getString(
                R.string.month_price,
                getString(R.string.price_7_99)
            )
            tvPerYear.text = resources.getString(R.string.per_year_n, getString(R.string.default_yearPrice_24))
            tvYearMonthPrice.text = resources.getString(R.string.month_price, getString(R.string.default_yearMonth))
            tvCount3.text = "3"
            tvMonthLabel3.text = resources.getQuantityString(R.plurals.month, 3)
            tvPerMonth3.text = resources.getQuantityString(
                R.plurals.per_month_new,
                3,
                getString(R.string.default_yearPrice),
                "3"
            )
            tvMonthPrice3.text = resources.getString(
                R.string.month_price,
                getString(R.string.price_6)
            )
        }

        viewBinding.run {
            // LinkMovementMethod makes the links parsed from the HTML policy text tappable. The
            // text is then handed to applyLink with a PurchaseSLinkHandler for this fragment.
            tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            tvPrivacyPolicy.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.grey1))
            tvPrivacyPolicy.text = HtmlCompat.fromHtml(requireContext().getString(R.string.privacy_policy_google), 0)
            tvPrivacyPolicy.applyLink(PurchaseSLinkHandler(this@PurchaseSFragment))
        }

        // ViewModelProvider returns the PurchaseSViewModel already stored for this fragment, for
        // example after rotation. This lambda therefore runs only when none exists yet.
        val factory = ViewModelProviderFactory({
            PurchaseSViewModel(
                screenData,
                navigator,
                parentComponent,
                appSettings,
                config,
                abTestManager,
                preferences,
                billingRepository,
                purchaseAnalytics,
                useCase,
                productsUseCase,
                subscriptionUseCase,
                errorHandler
            )
        }, ViewModelConfig)
        viewModel =
            ViewModelProvider(this, factory).get(PurchaseSViewModel::class.java)

        // image sizes are halved as whole pixels before being used as offsets
        val offset = (resources.getDimensionPixelOffset(R.dimen.size_143) / imageOffsetDivisor).toFloat()
        // offset2 adds half the smaller image to offset, so the small images end beyond the medium
        // ones. For example, 301 and 235 pixels give offset 150 and offset2 117 + 150 = 267.
        val offset2 =
            resources.getDimensionPixelOffset(R.dimen.size_117) / imageOffsetDivisor + offset
        // Left images get negative offsets and right images positive ones, so each pair spreads
        // outward symmetrically.
        slideImage(viewBinding.leftMediumImage, -offset)
        slideImage(viewBinding.rightMediumImage, offset)
        slideImage(viewBinding.leftSmallImage, -offset2)
        slideImage(viewBinding.rightSmallImage, offset2)

        viewBinding.viewPager.pageMargin = resources.getDimensionPixelOffset(R.dimen.margin_medium_small)
        viewBinding.btnContinue.disableWhileLoading()
        viewBinding.apply {
            // Taps only forward to the view model, where selection state lives. A card tapped
            // before products load selects null.
            btnContinue.setOnClickListener {
                viewModel.onBuy(requireActivity())
            }
            cardMonth1.setOnClickListener {
                viewModel.onSelectFirstProduct()
            }
            cardMonth3.setOnClickListener {
                viewModel.onSelectSecondProduct()
            }
            cardYear.setOnClickListener {
                viewModel.onSelectThirdProduct()
            }
            btnRestore.setOnClickListener {
                viewModel.onRestore()
            }
            btnClose.setOnClickListener {
                viewModel.onClose()
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            with(viewBinding) {
                btnContinue.isLoading = isLoading
            }
        }
        // A close event from the view model is routed back through onClose, the same path as the
        // close button.
        viewModel.closeEvent.observe(viewLifecycleOwner) { viewModel.onClose() }
        // The continue button shows the first product's price, while the second and third products
        // replace the default year and three-month texts.
        viewModel.firstProduct.observe(viewLifecycleOwner) {
            viewBinding.btnContinue.text = it.displayPrice
        }
        viewModel.secondProduct.observe(viewLifecycleOwner) {
            viewBinding.tvPerYear.text =
                resources.getString(R.string.per_year_n, it.displayPrice)
            viewBinding.tvYearMonthPrice.text = resources.getString(
                R.string.month_price,
                it.convertToMonthPrice()
            )
        }
        viewModel.thirdProduct.observe(viewLifecycleOwner) {
            viewBinding.tvPerMonth3.text = resources.getQuantityString(
                R.plurals.per_month_new,
                3,
                it.displayPrice,
                "3"
            )
            viewBinding.tvMonthPrice3.text = resources.getString(
                R.string.month_price,
                it.convertToMonthPrice()
            )
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            message?.let { Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
        }
        // getContentIfNotHandled yields the content only once, so a later re-observation does not
        // resend the same purchase or restore outcome. With no parent fragment the outcome is
        // dropped.
        viewModel.purchaseState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                parentFragment?.run { purchaseEvents().purchaseState(it) }
            }
        }
        viewModel.restoreState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                parentFragment?.run { purchaseEvents().restoreState(it) }
            }
        }
        viewModel.dialogEvent.observe(viewLifecycleOwner) { it.showDialog(requireContext()) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { showError() }
        // Success reaches the parent only while this fragment is resumed and isInNavigation is
        // false; otherwise it is skipped.
        viewModel.purchaseSuccess.observe(viewLifecycleOwner) {
            if (!isInNavigation && isResumed) {
                parentFragment?.run { purchaseEvents().success() }
            }
        }

        // Loading starts after all observers are attached, so the posted products and any error
        // reach the views set up above.
        viewModel.load()
    }

    /**
     * Reloads the product list through the view model, the same work as the initial load.
     */
    override fun onRetry() {
        viewModel.retry()
    }

}
