/*
 * Shows a paywall with three selectable plan cards, fills their texts from default string
 * resources, and sends taps to a PurchasePViewModel built from injected dependencies. The lateinit
 * fields set in injectDependencies must be assigned before onViewCreated builds the view model, or
 * reading them throws. User actions go to the view model: buy, plan choice, restore and back. The
 * view model answers through observed streams that toggle visibility, highlight the chosen card
 * and forward purchase, navigation and close events. The banner images slide outward once when the
 * view is created.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import a5.PurchasePFragmentBinding

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity

import d5.AppComponent
import d5.ComponentFactory

import e.ViewBindingUtils

import f5.AbTestManager
import f5.ConfigDependency

import h7.replaceFontPadding

import m4.setOpenBrowser

import n4.ViewModelProviderFactory

import s4.ErrorHandler
import s4.PurchaseAnalytics
import s4.PurchaseCache
import s4.PurchaseEvents
import s4.PurchaseNavigator

import s6.PurchaseScreenData

import t5.BaseFragment
import t5.ViewModelFactoryHelper

/** Paywall screen with three plan cards and an animated image banner. */
class PurchasePFragment :
    BaseFragment(R.layout.purchase_p_fragment) {

    private val fastAnimationDuration: Long = 500
    private val mediumAnimationDuration: Long = 600
    /**
     * Duration in milliseconds of each banner slide started by animateTranslationX.
     */
    private val slowAnimationDuration: Long = 1300
    /**
     * Halves the dimension offsets in onViewCreated; the division is on integers, so an odd pixel
     * size loses its half pixel before the conversion to float.
     */
    private val sizeDivisor: Int = 2

    /**
     * Read on first access from the arguments under the key PurchaseScreenData; the argument must
     * be present and of that type, otherwise the cast throws when the view model is built.
     */
    private val screenData: PurchaseScreenData by lazy {
        requireArguments().getParcelable<Parcelable>("PurchaseScreenData") as PurchaseScreenData
    }
    /**
     * Created by PurchasePFragmentViewBinder from the fragment's view, so it can only be read
     * while that view exists.
     */
    private val viewBinding: PurchasePFragmentBinding by ViewBindingUtils.viewBinding(this, PurchasePFragmentViewBinder())
    lateinit var viewModel: PurchasePViewModel
    lateinit var purchaseNavigator: PurchaseNavigator
    lateinit var configDependency: ConfigDependency
    lateinit var billingManager: AbTestManager
    lateinit var resourceProvider: PurchaseCache
    lateinit var purchaseStore: PurchaseEvents
    lateinit var appRouter: PurchaseAnalytics
    lateinit var screenNavigator: ErrorHandler

    /**
     * Fills the lateinit fields from three sources: the AppComponent and ComponentFactory found
     * through findComponent, and the hosting MainActivity's main component. Each !! and the
     * activity cast throw if a component is missing or the host is a different activity.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        val componentFactory = findComponent(ComponentFactory::class.java)!!
        val appComponent = findComponent(AppComponent::class.java)!!
        purchaseNavigator = appComponent.purchaseNavigator()
        resourceProvider = appComponent.purchaseCache()
        configDependency = componentFactory.configDependency()
        billingManager = componentFactory.abTestManager()
        val mainComponent = (requireActivity() as MainActivity).mainComponent()
        purchaseStore = mainComponent.purchaseEvents()
        appRouter = mainComponent.purchaseAnalytics()
        screenNavigator = appComponent.errorHandler()
    }

    /**
     * Animates from the view's current translationX to the given absolute value, not by a delta,
     * so a repeated call with the same value leaves the image where it is.
     */
    private fun ImageView.animateTranslationX(finalTranslationX: Float) {
        ObjectAnimator.ofFloat(this, "translationX", finalTranslationX).apply {
            duration = slowAnimationDuration
            start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val packageName = requireContext().packageName
        viewBinding.apply {
            // These are fixed placeholder texts from default resources; nothing in this method
            // later replaces them with values from the view model.
            durationTrial.text = "1"
            durationTrialRight.text = resources.getQuantityString(R.plurals.month, 1)
            // Quantity 1 selects the singular plural form, and the default price and an empty
            // string fill the format's two arguments.
            pricePerMonthRight.text =
                resources.getQuantityString(
                    R.plurals.per_month_n,
                    1,
                    getString(R.string.default_threeOneMonthPrice),
                    ""
                )
            priceCenter.text =
                resources.getString(
                    R.string.month_price,
                    getString(R.string.default_threeOneMonthPrice)
                )
            // Quantity 3 picks the plural form, and "3" is the text inserted into it.
            durationLeft.text = resources.getQuantityString(R.plurals.days, 3, "3")
            pricePerMonthLeft.text =
                resources.getString(
                    R.string.per_year_n,
                    getString(R.string.default_yearPrice_24)
                )
            monthLeft.text =
                resources.getString(
                    R.string.month_price,
                    getString(R.string.default_yearMonth)
                )
            monthCenter.text = getString(R.string.default_lifetime)
        }

        // LinkMovementMethod makes the links in the parsed HTML respond to taps; without it the
        // spans would render but do nothing.
        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacyPolicy.setLinkTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey1
            )
        )
        viewBinding.tvPrivacyPolicy.text =
            requireContext().getString(R.string.privacy_policy_google).parseAsHtml()
        // Tapped URLs are handed to purchaseNavigator.openBrowser.
        viewBinding.tvPrivacyPolicy.setOpenBrowser { url -> purchaseNavigator.openBrowser(url) }

        // ViewModelProvider keeps one instance per fragment across configuration changes, so the
        // lambda that constructs PurchasePViewModel runs only when no stored instance exists;
        // later calls reuse it with its original dependencies.
        viewModel = ViewModelProvider(
            this,
            ViewModelProviderFactory(
                {
                    PurchasePViewModel(
                        screenData,
                        purchaseNavigator,
                        configDependency,
                        billingManager,
                        resourceProvider,
                        purchaseStore,
                        appRouter,
                        screenNavigator
                    )
                },
                ViewModelFactoryHelper.DEFAULT
            )
        ).get(PurchasePViewModel::class.java)
        // Example: if size_143 resolves to 143 px and size_117 to 117 px, animOffset1 = 143 / 2 =
        // 71 and animOffset2 = 71 + 117 / 2 = 71 + 58 = 129, so the small images end further out
        // than the medium ones.
        val animOffset1 =
            (resources.getDimensionPixelOffset(R.dimen.size_143) / sizeDivisor).toFloat()
        val animOffset2 =
            animOffset1 + (resources.getDimensionPixelOffset(R.dimen.size_117) / sizeDivisor).toFloat()
        // Negative offsets move the left images left and positive ones move the right images
        // right, mirroring the banner around its center.
        viewBinding.leftMediumImage.animateTranslationX(-animOffset1)
        viewBinding.rightMediumImage.animateTranslationX(animOffset1)
        viewBinding.leftSmallImage.animateTranslationX(-animOffset2)
        viewBinding.rightSmallImage.animateTranslationX(animOffset2)
        viewBinding.viewpager.setPageMargin(
            resources.getDimensionPixelOffset(
                R.dimen.margin_medium_small
            )
        )
        viewBinding.btnContinue.replaceFontPadding()

        viewBinding.apply {
            // A card click only tells the view model which plan is chosen; the highlight changes
            // when selectedProductType emits back.
            btnContinue.setOnClickListener { viewModel.buy() }
            ivClose.setOnClickListener { requireActivity().onBackPressed() }
            cvLeft.setOnClickListener { viewModel.updateProductType(ProductType.THREE_ONE) }
            cvCenter.setOnClickListener { viewModel.updateProductType(ProductType.LIFETIME) }
            cvRight.setOnClickListener { viewModel.updateProductType(ProductType.Y_24) }
            restorePurchase.setOnClickListener { viewModel.restorePurchases() }
        }
        // The view model does not start the purchase itself; it emits a value, and the activity
        // runs buyProduct with it.
        viewModel.buyEvent.observe(viewLifecycleOwner) {
            requireActivity().buyProduct(it)
        }
        // The event is passed straight back to viewModel.openNext, so navigation runs from an
        // observer tied to the view lifecycle.
        viewModel.openNextEvent.observe(viewLifecycleOwner) { viewModel.openNext() }
        viewModel.dataContainerVisible.observe(viewLifecycleOwner) { viewBinding.dataContainer.isVisible = it }
        viewModel.continueButtonVisible.observe(viewLifecycleOwner) { viewBinding.btnContinue.isVisible = it }
        viewModel.animationVisible.observe(viewLifecycleOwner) { viewBinding.animationContainer.isVisible = it }
        viewModel.selectedProductType.observe(viewLifecycleOwner) {
            // The selected card gets border_wide and the other two get border_medium. Every branch
            // also shows the continue button, even if continueButtonVisible hid it earlier.
            when (it) {
                ProductType.THREE_ONE -> {
                    viewBinding.cvLeft.strokeWidth =
                        resources.getDimensionPixelOffset(R.dimen.border_wide)
                    viewBinding.cvCenter.strokeWidth =
                        resources.getDimensionPixelOffset(R.dimen.border_medium)
                    viewBinding.cvRight.strokeWidth =
                        resources.getDimensionPixelOffset(R.dimen.border_medium)
                    viewBinding.btnContinue.isVisible = true
                }
                ProductType.LIFETIME -> {
                    viewBinding.cvLeft.strokeWidth =
                        resources.getDimensionPixelOffset(R.dimen.border_medium)
                    viewBinding.cvCenter.strokeWidth =
                        resources.getDimensionPixelOffset(R.dimen.border_wide)
                    viewBinding.cvRight.strokeWidth =
                        resources.getDimensionPixelOffset(R.dimen.border_medium)
                    viewBinding.btnContinue.isVisible = true
                }
                ProductType.Y_24 -> {
                    viewBinding.cvLeft.strokeWidth =
                        resources.getDimensionPixelOffset(R.dimen.border_medium)
                    viewBinding.cvCenter.strokeWidth =
                        resources.getDimensionPixelOffset(R.dimen.border_medium)
                    viewBinding.cvRight.strokeWidth =
                        resources.getDimensionPixelOffset(R.dimen.border_wide)
                    viewBinding.btnContinue.isVisible = true
                }
            }
        }
        viewModel.leftCardVisible.observe(viewLifecycleOwner) {
            viewBinding.cvLeft.isVisible = it
            // While the left card is shown, the right card keeps margin_big below it; when the
            // left card is hidden, that margin shrinks to margin_medium.
            if (it) {
                viewBinding.cvRight.setMargin(bottomMarginResId = R.dimen.margin_big)
            } else {
                viewBinding.cvRight.setMargin(bottomMarginResId = R.dimen.margin_medium)
            }
        }
        viewModel.centerPriceVisible.observe(viewLifecycleOwner) { viewBinding.priceCenter.isVisible = it }
        viewModel.discountVisible.observe(viewLifecycleOwner) { hasDiscount ->
            val discount = viewModel.discount
            // The badge shows only when the emitted flag and viewModel.discount are both true. A
            // false emission leaves its visibility unchanged, because nothing here hides it.
            if (hasDiscount && discount) {
                viewBinding.discountRight.isVisible = true
                viewBinding.tvDiscountRight.text = getString(R.string.save_75)
            }
        }
        // The emitted value is ignored: any emission swaps the progress text for the scrollable
        // content and shows the center discount.
        viewModel.loadingFinished.observe(viewLifecycleOwner) {
            viewBinding.tvProgress.isVisible = false
            viewBinding.purchaseScroll.isVisible = true
            viewBinding.discountCenter.isVisible = true
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) { finish() }

        // Called after every observer is attached, so whatever start emits reaches a registered
        // observer.
        viewModel.start()
    }

    /**
     * Back handling is left entirely to the view model; this fragment does nothing else on back.
     */
    public override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
