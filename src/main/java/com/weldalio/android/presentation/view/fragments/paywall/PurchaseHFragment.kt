/*
 * Shows a paywall with three plan cards, a pulsing continue button, a close button, a restore link
 * and a privacy link. injectDependencies fills the service fields from components and the host
 * activity. onViewCreated first fills the cards with default price strings and wires the privacy
 * link. It then creates the PurchaseViewModel, slides the card images outward, attaches click
 * listeners and subscribes to the view model's LiveData streams before starting its scroll
 * animation work. Views are reached only through viewBinding, which needs a live fragment view,
 * and viewModel must be set by initViewModel before any listener or observer uses it.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import by.kirich1409.viewbindingdelegate.viewBinding

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.presentation.actions.FragmentBindingActions
import app.presentation.actions.FragmentDialogActions
import app.presentation.actions.FragmentEventActions
import app.presentation.actions.FragmentUiActions
import app.barking.compose.PurchaseCallback
import app.base.ViewModelFactory
import app.challenges.ChallengeActionHandler
import app.challenges.ClickActionListener
import com.weldalio.android.R
import com.weldalio.android.databinding.PurchaseHFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.AppUtils
import app.interactors.ExperimentsInteractor
import app.interactors.SubscriptionUseCase
import java.util.Locale
import ae.lanrobex.OnboardingNNinthCallbacks
import app.paywall2.ClickDispatcher
import paywall.CloseClickListener
import app.paywall2.ContentActionHandler
import paywall.ContinueClickListener
import app.paywall2.ExploreActionHandler
import app.paywall2.FragmentActionHandler
import app.paywall2.FragmentClickHandler
import app.paywall2.ListUpdateHandler
import app.paywall2.PurchaseClickListener
import app.paywall2.PurchaseViewModel
import app.paywall2.PurchaseViewModelProvider
import app.paywall2.ReleaseConsumer
import app.paywall2.ResultObserver
import app.paywall2.RestoreClickListener
import app.paywall2.scrollAnimationCoroutine
import app.paywall2.StateObserver
import app.listeners.BaseScreenFragment
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import textlinks.setUrlClickListener
import app.billing.Product2

/**
 * The layout id goes to BaseScreenFragment's constructor. initViewModel, setupPrices and the bind
 * hooks are open, while injectDependencies, onPurchaseRequested and onViewCreated are final.
 */
open class PurchaseHFragment : BaseScreenFragment(
    R.layout.purchase_h_fragment
){

    val lazyHelper = lazy(PurchaseCallback(1, this))
    private val mediumDelay: Long = 600L
    private val scaleDivisor: Int = 2
    private val shortDelay: Long = 500L
    private val slideDuration: Long = 1300L
    /**
     * The delegate builds the binding through FragmentBindingFactory, which calls requireView, so
     * reading it before the view exists or after it is destroyed throws.
     */
    val viewBinding: PurchaseHFragmentBinding by viewBinding<PurchaseHFragment, PurchaseHFragmentBinding>(viewBinder = FragmentBindingFactory(1))

    /**
     * These lateinit fields are set only in injectDependencies; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationResolver: TitleProvider
    lateinit var connectionUtils: NetworkMonitor
    lateinit var purchaseResolver: SubscriptionRepository
    lateinit var encryptedPrefs: SettingsStore
    lateinit var subscriptionInfoInteractor: SubscriptionUseCase
    lateinit var resourceManager: ResourceProvider
    lateinit var experimentsInteractor: ExperimentsInteractor
    /**
     * Set by initViewModel during onViewCreated; onPurchaseRequested, the click listeners and the
     * observers all read it.
     */
    lateinit var viewModel: PurchaseViewModel
    val binding get() = viewBinding

    /**
     * The provider is keyed to this fragment's viewModelStore, so an existing PurchaseViewModel is
     * returned if the store already holds one, for example after a configuration change; the
     * factory runs only when none is stored.
     */
    open fun initViewModel() {
        val viewModelFactory = ViewModelFactory(
            PurchaseViewModelProvider(this),
            ReleaseConsumer()
        )
        val viewModelProvider: ViewModelProvider = ViewModelProvider(
            this.viewModelStore,
            viewModelFactory,
            this.defaultViewModelCreationExtras
        )
        this.viewModel = viewModelProvider.get(PurchaseViewModel::class.java) as PurchaseViewModel
    }

    /**
     * Fills all three cards from default_* string resources, not from products. The left card
     * shows one month, the center card one year with a three-day trial, and the right card one
     * year with a description.
     */
    open fun setupPrices() {
        // Yields the text "1".
        this.viewBinding.durationLeft.setText((1L as Number).toString())
        this.viewBinding.monthLeft.setText(
            this.resources.getQuantityString(
                R.plurals.month,
                1)
        )
        this.viewBinding.periodLeft.setText(
            this.resources.getQuantityString(
                R.plurals.per_month_new_line,
                1,
                  this.getString(R.string.default_threeOneMonthPrice),
                ""
            )
        )
        this.viewBinding.pricePerMonthLeft.setText(
            this.resources.getString(
                R.string.month_price,
                this.getString(R.string.default_threeOneMonthPrice)
            )
        )
        // 8 is View.GONE and 0 is View.VISIBLE, so the trainer lines and discount icon are hidden
        // while the center discount badge and the one-year duration are shown.
        this.viewBinding.tvDogTrainerFirst.setVisibility(8)
        this.viewBinding.tvDogTrainerSecond.setVisibility(8)
        this.viewBinding.discountCenter.setVisibility(0)
        this.viewBinding.ivDiscount.setVisibility(8)
        this.viewBinding.durationCenter.setVisibility(8)
        this.viewBinding.duration1Center.setVisibility(0)
        val durationYearCenter: TextView = this.viewBinding.durationYearCenter
        durationYearCenter.setVisibility(0)
        // Quantity 1 picks the singular plural form, and "1" fills its format argument;
        // Locale.ROOT keeps the lowercasing independent of the device language.
        durationYearCenter.setText(
            this.resources.getQuantityString(
                R.plurals.year,
                1,
                 "1"
            ).lowercase(Locale.ROOT)
        )
        // Quantity 3 selects the plural form and "3" fills its placeholder, giving the days phrase
        // followed by the free-trial text and a comma, all lowercased.
        this.viewBinding.monthCenter.setText(
            "${
                this.resources.getQuantityString(
                    R.plurals.days,
                    3,
                        "3"
                )
            } ${this.getString(R.string.free_trial)},".lowercase(Locale.ROOT)
        )
        this.viewBinding.periodCenter.setText(
            this.resources.getString(
                R.string.per_year_n_then,
                this.getString(R.string.default_yearPrice_24)
            )
        )
        this.viewBinding.pricePerMonthCenter.setText(
            this.resources.getString(
                R.string.month_price,
                this.getString(R.string.default_yearMonth)
            )
        )
        this.viewBinding.crossPrice.setVisibility(0)
        // sb becomes "1", a space, then the description, so index 2 is where the description
        // starts. The span styles only the description, not the leading "1 ". Flag 34 is
        // SPAN_EXCLUSIVE_INCLUSIVE, so text appended at the end would also take the style.
        val sb = SpannableStringBuilder()
        sb.append("1")
        sb.append(' ')
        sb.append(this.getString(R.string.purchase_h_descr))
        sb.setSpan(
            TextAppearanceSpan(
                this.context,
                R.style.TextAppearance_WeldaLio_Subtitle3_Small
            ),
            2,
            sb.length,
            34
        )
        this.viewBinding.purchaseRightDescr.setVisibility(0)
        this.viewBinding.purchaseRightDescr.setText(this.getString(R.string.purchase_h_descr_1))
        this.viewBinding.durationRight.setText(sb)
        this.viewBinding.monthRight.setVisibility(8)
        this.viewBinding.tvDiscountRight.setText(this.getString(R.string.best_deal))
        this.viewBinding.discountCenterText.setText(this.getString(R.string.save_80_heart))
        val periodRight: TextView = this.viewBinding.periodRight
        periodRight.setText(
            this.getString(
                R.string.per_year_n,
                this.getString(R.string.default_yearPrice_24)
            )
        )
        // Only horizontal padding is set; the top and bottom become 0.
        periodRight.setPadding(
            resources.getDimensionPixelSize(R.dimen.padding_tiny),
            0,
            resources.getDimensionPixelSize(R.dimen.padding_tiny),
            0
        )
        this.viewBinding.pricePerMonthRight.setText(
            this.resources.getString(
                R.string.month_price,
                this.getString(R.string.default_yearMonth)
            )
        )
        this.viewBinding.tvBtnText.setText(this.getString(R.string.btn_continue))
    }

    /**
     * With a single target value, ObjectAnimator starts from the view's current translationX and
     * moves it to distance over slideDuration (1300 ms).
     */
    fun animateTranslationX(imageView: ImageView, distance: Float) {
        val animator = android.animation.ObjectAnimator.ofFloat(
            imageView, "translationX", distance
        )
        animator.duration = slideDuration
        animator.start()
    }

    /**
     * getComponent results are force-unwrapped, so a missing component throws
     * NullPointerException. The host activity must be MainActivity, because the subscription
     * repository comes from its activityComponent.
     */
    final override fun injectDependencies() {
        super.injectDependencies()
        val appGraph = getComponent(AppGraph::class.java)!!
        val serviceProvider = getComponent(ServiceProvider::class.java)!!
        this.applicationResolver = serviceProvider.titleProvider
        this.connectionUtils = serviceProvider.connectivityChecker
        this.subscriptionInfoInteractor = appGraph.subscriptionUseCase
        this.experimentsInteractor = appGraph.experimentsInteractor
        val mainActivity = requireActivity() as MainActivity
        this.purchaseResolver = mainActivity.activityComponent.subscriptionRepository
        this.encryptedPrefs = serviceProvider.settingsStore
        this.resourceManager = serviceProvider.resourceManager
    }

    /**
     * Routes this callback to the view model's close handling, so it throws if called before
     * initViewModel has run.
     */
    final override fun onPurchaseRequested() {
        this.viewModel.onCloseClicked()
    }

    final override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val packageName: String = this.requireContext().getPackageName()
        this.setupPrices()
        // LinkMovementMethod makes links in the text respond to taps. Html.fromHtml with flag 0
        // (FROM_HTML_MODE_LEGACY) turns the HTML in the string resource into link spans coloured
        // grey1.
        this.viewBinding.tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance())
        this.viewBinding.tvPrivacyPolicy.setLinkTextColor(
            this.requireContext().getColor(
                R.color.grey1
            )
        )
        this.viewBinding.tvPrivacyPolicy.setText(
            Html.fromHtml(
                this.requireContext().getString(
                    R.string.privacy_policy_google
                ), 0
            )
        )
        val tvPrivacyPolicy: TextView = this.viewBinding.tvPrivacyPolicy
        tvPrivacyPolicy.setUrlClickListener(
            FragmentEventActions(
                this,
                2
            )
        )
        // Must come before the first read of viewModel below; setupPrices and the privacy link
        // above do not need it.
        this.initViewModel()
        val offset: Int = this.resources.getDimensionPixelOffset(
            R.dimen.size_143
        )
        // Integer division runs before the conversion to float. For example, a size_143 of 287 px
        // gives 143f and a size_117 of 235 px gives 117, so the small images travel 260f. Left
        // images get the negative values and move left, while right images move right.
        val halfOffset: Float = (offset / this.scaleDivisor).toFloat()
        val smallOffset: Int = (this.resources.getDimensionPixelOffset(
            R.dimen.size_117
        ) / this.scaleDivisor).toFloat().toInt()
        val totalSmallOffset: Float = halfOffset + smallOffset
        this.animateTranslationX(this.viewBinding.leftMediumImage, -halfOffset)
        this.animateTranslationX(this.viewBinding.rightMediumImage, halfOffset)
        this.animateTranslationX(this.viewBinding.leftSmallImage, -totalSmallOffset)
        this.animateTranslationX(this.viewBinding.rightSmallImage, totalSmallOffset)
        // Sets the gap in pixels between adjacent pages of the pager.
        this.viewBinding.viewpager.setPageMargin(
            resources.getDimensionPixelOffset(
                R.dimen.margin_medium_small
            )
        )
        AppUtils.animatePulse(this.viewBinding.btnContinue)
        // Each card, button and link gets its own listener object that holds this fragment.
        this.viewBinding.btnContinue.setOnClickListener(ContinueClickListener(this))
        this.viewBinding.ivClose.setOnClickListener(CloseClickListener(this))
        this.viewBinding.cvLeft.setOnClickListener(ClickActionListener(this, 1))
        this.viewBinding.cvCenter.setOnClickListener(ClickDispatcher(this, 0))
        this.viewBinding.cvRight.setOnClickListener(PurchaseClickListener(this, 0))
        this.viewBinding.restorePurchase.setOnClickListener(RestoreClickListener(this, 0))
        // Every stream is observed with viewLifecycleOwner, so its callbacks stop when the view is
        // destroyed and are registered again for a new view. Each handler is wrapped in
        // FunctionObserver to become an Observer.
        this.viewModel.comments.observe(viewLifecycleOwner, FunctionObserver(
            OnboardingNNinthCallbacks(3, this))
        )
        this.viewModel.closeEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(FragmentClickHandler(this, 0))
        )
        this.viewModel.monthProduct.observe(
            viewLifecycleOwner,
            FunctionObserver(ContentActionHandler(0, this))
        )
        this.viewModel.annualTrialProduct.observe(
            viewLifecycleOwner,
            FunctionObserver(ListUpdateHandler(this, 0))
        )
        this.viewModel.annual24Product.observe(
            viewLifecycleOwner,
            FunctionObserver(ExploreActionHandler(this, 0))
        )
        this.viewModel.annual49Product.observe(
            viewLifecycleOwner,
            FunctionObserver(StateObserver(this, 0))
        )
        this.viewModel.stringEvents.observe(viewLifecycleOwner, FunctionObserver(ResultObserver(this, 0)))
        this.viewModel.fakeDragEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(FragmentUiActions(this, 1))
        )
        this.viewModel.scrollEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(FragmentDialogActions(this, 1))
        )
        this.viewModel.booleanEvents.observe(viewLifecycleOwner, FunctionObserver(FragmentBindingActions(this, 2)))
        this.viewModel.loadFailedEvent.observe(viewLifecycleOwner, FunctionObserver(ChallengeActionHandler(this, 1)))
        this.viewModel.noInternetEvent.observe(viewLifecycleOwner, FunctionObserver(FragmentActionHandler(this, 0)))
        // Runs only after every observer is attached.
        this.viewModel.doWork { viewModel.scrollAnimationCoroutine() }
    }

    // The price hooks of another version's form of this screen, which fills them from its
    // own view model (OnboardingQPurchaseFragment); this screen's cards take their texts in
    // setupPrices and the product observers above.
    open fun bindDefaultPrices() {}
    open fun bindWeeklyProduct(product: Product2?) {}
    open fun bindTwelveWeeksProduct(product: Product2?) {}
    open fun bindAnnualProduct(product: Product2?) {}
}
