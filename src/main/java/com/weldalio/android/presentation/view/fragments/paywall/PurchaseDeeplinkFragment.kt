/*
 * Shows a three-card subscription paywall and hands the user's taps to a view model. onViewCreated
 * runs a fixed sequence: setupViews writes default card texts, setPriceLabels lets a subclass
 * overwrite them, and the privacy text is prepared. Then initViewModel creates the view model,
 * four side images slide outward, and click listeners and LiveData observers are attached, with
 * loadData called last. Views are reached through the viewBinding delegate built on ViewBinder.
 * Back presses and the close icon both go to the view model, whose closeEvent ends in close().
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
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import base.ViewModelDefaults
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import config.AbTestManager
import config.ConfigDependency
import creators.PurchaseDeeplinkViewModelCreator
import di.AppComponent
import di.ComponentFactory
import extensions.applyPulseEffect
import links.openPrivacyPoliceByClick
import paywall.PrivacyPolicyLinkHandler
import paywall.PurchaseScreenData
import purchase.ErrorHandler
import purchase.PurchaseAnalytics
import purchase.PurchaseCache
import purchase.PurchaseEvents
import purchase.PurchaseNavigator
import viewmodel.ViewModelFactory

open class PurchaseDeeplinkFragment : BaseFragment(R.layout.purchase_deeplink_fragment) {

    /**
     * Read lazily on first access, so a fragment created without arguments fails only then.
     * requireArguments throws, and an entry under "PurchaseScreenData" that is absent or of
     * another Parcelable type fails the cast to PurchaseScreenData.
     */
    val screenData by lazy {
        requireArguments().getParcelable<Parcelable>("PurchaseScreenData") as PurchaseScreenData
    }

    /**
     * ViewBinder calls requireView, so the first access must come after the fragment's view
     * exists.
     */
    val viewBinding by viewBinding(ViewBinder())

    /**
     * This field and the lateinit fields below are assigned in injectDependencies, except
     * viewModel, which initViewModel sets. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var purchaseNavigator: PurchaseNavigator

    /**
     * Typed as PurchaseViewModel although initViewModel stores a PurchaseDeeplinkViewModel, so a
     * subclass overriding initViewModel can supply another implementation with the same LiveData
     * and click handlers.
     */
    lateinit var viewModel: PurchaseViewModel

    lateinit var configDependency: ConfigDependency

    lateinit var abTestManager: AbTestManager

    lateinit var purchaseCache: PurchaseCache

    lateinit var purchaseEvents: PurchaseEvents

    lateinit var purchaseAnalytics: PurchaseAnalytics

    lateinit var errorHandler: ErrorHandler

    val shortDelay = 500L
    val mediumDelay = 600L
    /**
     * Length in milliseconds of each image slide started by animateTranslationX.
     */
    val animationDuration = 1300L
    /**
     * Halves the two image dimensions used for the slide offsets in onViewCreated. The division is
     * on Ints, so an odd pixel size loses its half pixel.
     */
    val imageOffsetDivider = 2

    /**
     * Both components are fetched with !!, so a component that is not found throws
     * NullPointerException here. The cast to MainActivity throws ClassCastException under any
     * other host activity. Inside the let block errorHandler still comes from appComponent, not
     * from the main component.
     */
    override fun injectDependencies() {
        super.injectDependencies()

        val componentFactory = getComponent(ComponentFactory::class.java)!!
        val appComponent = getComponent(AppComponent::class.java)!!

        purchaseNavigator = appComponent.purchaseNavigator()
        purchaseCache = appComponent.purchaseCache()
        configDependency = componentFactory.configDependency()
        abTestManager = componentFactory.abTestManager()

        (requireActivity() as MainActivity).mainComponent().let { mainComponent ->
            purchaseEvents = mainComponent.purchaseEvents()
            purchaseAnalytics = mainComponent.purchaseAnalytics()
            errorHandler = appComponent.errorHandler()
        }
    }

    /**
     * A ViewModelProvider scoped to this fragment returns the instance already created for it, for
     * example after a configuration change, and uses the factory only for the first creation.
     */
    open fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(PurchaseDeeplinkViewModelCreator(this), ViewModelDefaults.INITIALIZER)
        ).get(PurchaseDeeplinkViewModel::class.java)
    }

    /**
     * onViewCreated calls this before setPriceLabels and before attaching any observer, so both
     * can overwrite these defaults.
     */
    open fun setupViews() {
        viewBinding.durationLeft.text = "1"
        viewBinding.apply {
            monthLeft.text = resources.getQuantityString(R.plurals.month, 1)
            periodLeft.text = resources.getQuantityString(R.plurals.per_month_n, 1, getString(R.string.default_threeOneMonthPrice), "")

            pricePerMonthLeft.text = resources.getString(
                R.string.month_price, getString(R.string.default_threeOneMonthPrice))
        }

        viewBinding.apply {
            tvDogTrainerFirst.visibility = View.GONE
            tvDogTrainerSecond.visibility = View.GONE
            discountCenter.visibility = View.VISIBLE
            ivDiscount.visibility = View.GONE
            discountRight.visibility = View.GONE
        }

        viewBinding.apply {
            durationTrial.visibility = View.VISIBLE
            // Quantity 3 selects the plural form and "3" is its format argument. The monthsCount
            // observer later replaces this with a month plural.
            monthCenter.text = resources.getQuantityString(R.plurals.days, 3, "3")
            monthCenter.setPadding(resources.getDimensionPixelSize(R.dimen.margin_xsmall), 0,
                resources.getDimensionPixelSize(R.dimen.margin_xsmall),
                resources.getDimensionPixelSize(R.dimen.margin_xmedium_small))
            periodCenter.text = resources.getString(R.string.per_year_n, getString(R.string.default_yearPrice_24))
            pricePerMonthCenter.text = resources.getString(R.string.month_price, (getString(R.string.default_yearMonth)))
            crossPrice.visibility = View.VISIBLE
        }

        // Builds "1 " followed by the description and styles only the description, because the
        // span starts at index 2, just past the digit and the space. With a description "hearts"
        // the text is "1 hearts", length 8, so the span covers indexes 2 to 8.
        // SPAN_EXCLUSIVE_INCLUSIVE gives text appended at the end the same style.
        val heartSpannable = SpannableStringBuilder()
        heartSpannable.append("1")
        heartSpannable.append(' ')
        heartSpannable.append(getString(R.string.purchase_h_descr))
        heartSpannable.setSpan(
            TextAppearanceSpan(
                context,
                R.style.TextAppearance_WeldaLio_Subtitle3_Small
            ),
            2,
            heartSpannable.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        viewBinding.purchaseRightDescr.visibility = View.VISIBLE
        viewBinding.purchaseRightDescr.text = getString(R.string.purchase_h_descr_1)
        viewBinding.durationRight.text = heartSpannable
        viewBinding.monthRight.visibility = View.GONE

        viewBinding.apply {
            tvDiscountRight.text = getString(R.string.best_deal)
            discountCenterText.text = getString(R.string.save_80_heart)
            periodRight.text = getString(R.string.per_year_n, getString(R.string.default_yearPrice_24))
            periodRight.setPadding(resources.getDimensionPixelSize(R.dimen.padding_tiny), 0,
                resources.getDimensionPixelSize(R.dimen.padding_tiny), 0)
            pricePerMonthRight.setText(
                resources.getString(R.string.month_price, (getString(R.string.default_yearMonth))))
            tvBtnText.text = getString(R.string.start_free_trial)
        }
    }

    // The price texts that the onboarding form of this paywall sets over the defaults.
    open fun setPriceLabels() {
    }

    /**
     * Creates a new DeeplinkPriceLabels around viewBinding on every call, so the view must already
     * exist.
     */
    fun requireBinding() = DeeplinkPriceLabels(viewBinding)

    /**
     * Given a single target value, ObjectAnimator starts from the image's current translationX. A
     * repeated call therefore slides on from wherever the image is now.
     */
    fun animateTranslationX(view: ImageView, offset: Float) {
        ObjectAnimator.ofFloat(view, "translationX", offset).apply {
            duration = animationDuration
            start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val packageName = requireContext().packageName
        setupViews()
        setPriceLabels()
        // LinkMovementMethod makes the URL spans that HtmlCompat builds from the privacy string
        // respond to taps.
        viewBinding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacyPolicy.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.grey1))
        viewBinding.tvPrivacyPolicy.text = HtmlCompat.fromHtml(
            requireContext().getString(R.string.privacy_policy_google), HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        viewBinding.tvPrivacyPolicy.openPrivacyPoliceByClick(
            PrivacyPolicyLinkHandler(this)
        )
        // Must run before the observers below, which read the lateinit viewModel at once; the
        // click lambdas read it only when tapped.
        initViewModel()

        // Each offset is half a dimension, divided as Ints before conversion. If size_143 resolves
        // to 143 px and size_117 to 117 px, mediumOffset is 143 / 2 = 71 and smallOffset is 71 +
        // 117 / 2 = 71 + 58 = 129.
        val mediumOffset: Float = ((resources.getDimensionPixelOffset(R.dimen.size_143)) / imageOffsetDivider).toFloat()
        val smallOffset: Float = mediumOffset + ((resources.getDimensionPixelOffset(R.dimen.size_117)) / imageOffsetDivider).toFloat()

        viewBinding.apply {
            // Left images get negative offsets and right images positive ones, so each pair
            // spreads symmetrically and the small images travel further than the medium ones.
            animateTranslationX(leftMediumImage, -mediumOffset)
            animateTranslationX(rightMediumImage, mediumOffset)
            animateTranslationX(leftSmallImage, -smallOffset)
            animateTranslationX(rightSmallImage, smallOffset)

            viewpager.pageMargin = resources.getDimensionPixelOffset(R.dimen.margin_medium_small)

            btnContinue.applyPulseEffect()
            btnContinue.setOnClickListener { viewModel.onContinueClicked() }
            ivClose.setOnClickListener { viewModel.onCloseClicked() }
            cvLeft.setOnClickListener { viewModel.onLeftCardClicked() }
            cvCenter.setOnClickListener { viewModel.onCenterCardClicked() }
            cvRight.setOnClickListener { viewModel.onRightCardClicked() }
            restorePurchase.setOnClickListener { viewModel.onRestoreClicked() }
        }

        // Observers are bound to viewLifecycleOwner, so they stop once the view is destroyed and
        // are registered again for each new view.
        viewModel.message.observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.progressVisible.observe(viewLifecycleOwner) { setProgressVisibility(it) }
        viewModel.centerSelected.observe(viewLifecycleOwner) { viewBinding.cvCenter.isSelected = it }
        // The LiveData carries a string resource id. getText keeps that resource's styling and
        // replaces the HTML text set above.
        viewModel.privacyText.observe(viewLifecycleOwner) { viewBinding.tvPrivacyPolicy.text = getText(it) }
        viewModel.closeVisible.observe(viewLifecycleOwner) { viewBinding.ivClose.isVisible = it }
        viewModel.restoreVisible.observe(viewLifecycleOwner) { viewBinding.restorePurchase.isVisible = it }
        // Only the plural word chosen by the count is set, without format arguments. This
        // overwrites the center card's day text from setupViews.
        viewModel.monthsCount.observe(viewLifecycleOwner) {
            with(viewBinding) {
                monthRight.text = resources.getQuantityString(R.plurals.month, it)
                monthCenter.text = resources.getQuantityString(R.plurals.month, it)
            }
        }
        viewModel.leftMonthPrice.observe(viewLifecycleOwner) {
            with(viewBinding) {
                pricePerMonthLeft.text = resources.getString(R.string.month_price, it)
            }
        }
        viewModel.centerMonthPrice.observe(viewLifecycleOwner) {
            with(viewBinding) {
                pricePerMonthCenter.text = resources.getString(R.string.month_price, it)
            }
        }
        viewModel.rightMonthPrice.observe(viewLifecycleOwner) {
            with(viewBinding) {
                pricePerMonthRight.text = resources.getString(R.string.month_price, it)
            }
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) { close() }
        viewModel.activePurchase.observe(viewLifecycleOwner) {
            // A null active purchase selects the not-purchased text; otherwise getPriceData
            // supplies the argument of payments_active.
            viewBinding.tvCancelAnytime.text = if (it == null) getString(R.string.not_purchased) else
                getString(R.string.payments_active, getPriceData(it))
        }
        // Starts loading only after every listener and observer is attached.
        viewModel.loadData()
    }

    /**
     * Back handling is left to the view model. If it emits closeEvent, the observer above calls
     * close().
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
