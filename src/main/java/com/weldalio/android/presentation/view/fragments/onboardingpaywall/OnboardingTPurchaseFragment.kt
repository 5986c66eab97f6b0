/*
 * Builds a subscription paywall screen with three plan cards, a legal-text link, a pulsing
 * continue button, sliding preview images and a ViewPager that scrolls by itself.
 * injectDependencies fills the lateinit service fields. onViewCreated shows default prices from
 * string resources, creates the view model, forwards every tap to it, and then observes its
 * LiveData streams to update the cards, run handlers, drag the pager and show dialogs. Anything
 * that touches viewModel, such as onPurchaseRequested, needs onViewCreated to have run first.
 * Otherwise the lateinit read throws UninitializedPropertyAccessException.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.OnboardingTFragmentBinding
import com.weldalio.android.presentation.view.activity.MainActivity
import app.di.AppGraph
import app.di.ServiceProvider
import app.helpers.AppUtils
import app.interactors.ExperimentsInteractor
import app.interactors.SubscriptionUseCase
import app.listeners.BaseScreenFragment
import app.paywall.ActionClickListener
import app.paywall.BillingErrorHandler
import app.paywall.DispatchingMessageAction
import app.paywall.DispatchingResultAction
import app.paywall.DispatchingUpdateAction
import app.paywall.FragmentActionHandler
import app.paywall.FragmentErrorHandler
import app.paywall.FragmentMessageHandler
import app.paywall.ResultFunction
import app.paywall.OnboardingTViewModel
import app.paywall.ViewModelFactory as OnboardingTViewModelCreator
import app.paywall.PurchaseArgsProvider
import app.paywall.ResultConsumer
import app.billing.Product2
import app.paywall2.fakeDragCoroutine
import app.paywall2.scrollAnimationCoroutine
import app.referral.NoConnectionDialogFragment
import textlinks.setUrlClickListener

class OnboardingTPurchaseFragment : BaseScreenFragment(R.layout.onboarding_t_fragment) {

    /**
     * Sends this request to the same view-model call as the close icon, so both paths share
     * whatever closing logic the view model runs.
     */
    override fun onPurchaseRequested() {
        viewModel.onCloseClicked()
    }

    /**
     * The delegate binds the fragment's current view, so it is only usable between onViewCreated
     * and the view's destruction.
     */
    private val viewBinding: OnboardingTFragmentBinding by viewBinding(OnboardingTFragmentBinding::bind)
    val binding get() = viewBinding
    /**
     * PurchaseArgsProvider(this) is passed as the lazy initializer, so it runs on the first read
     * of lazyHelper.value rather than at construction.
     */
    val lazyHelper = lazy(PurchaseArgsProvider(this))
    private val animationDuration = 1300L
    val pageDelay = 500L
    val slideDelay = 600L
    /**
     * Halves the dimension offsets in onViewCreated. Integer division happens before toFloat, so
     * an odd 287 px becomes 143f.
     */
    private val offsetDivider = 2

    /**
     * These are assigned in injectDependencies, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resourceManager: ResourceProvider
    lateinit var subscriptionInfoInteractor: SubscriptionUseCase
    lateinit var experimentsInteractor: ExperimentsInteractor
    lateinit var encryptedPrefs: SettingsStore
    lateinit var purchaseResolver: SubscriptionRepository
    lateinit var applicationResolver: TitleProvider
    lateinit var connectionUtils: NetworkMonitor

    lateinit var viewModel: OnboardingTViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val packageName: String = requireContext().packageName
        with(viewBinding) {
            // These are placeholder prices from resources. Once monthProduct emits,
            // bindMonthProduct overwrites periodLeft and pricePerMonthLeft; the center and right
            // texts stay as set here.
            periodLeft.text = resources.getString(R.string.per_12_week, getString(R.string.default_yearPrice_24))
            pricePerMonthLeft.text = resources.getString(R.string.week_price, getString(R.string.default_yearMonth))

            periodCenter.text = resources.getString(R.string.per_halfyear, getString(R.string.default_lifetime))
            pricePerMonthCenter.text = resources.getString(R.string.week_price, getString(R.string.default_week_half))
            periodRight.text = getString(R.string.default_lifetime_access)

            // LinkMovementMethod is what makes the spans produced by Html.fromHtml respond to
            // taps, and setUrlClickListener hands each tapped URL to FragmentActionHandler.
            tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            tvPrivacyPolicy.setLinkTextColor(requireContext().getColor(R.color.grey1))
            tvPrivacyPolicy.text = Html.fromHtml(requireContext().getString(R.string.privacy_policy_google), Html.FROM_HTML_MODE_LEGACY)
            tvPrivacyPolicy.setUrlClickListener { url -> FragmentActionHandler(0, this@OnboardingTPurchaseFragment)(url) }

            // The provider is scoped to this fragment, so an existing OnboardingTViewModel is
            // reused across view recreation, and the factory is only consulted when none exists
            // yet.
            viewModel = ViewModelProvider(
                this@OnboardingTPurchaseFragment,
                ViewModelFactory(
                    OnboardingTViewModelCreator(
                        this@OnboardingTPurchaseFragment, 0
                    ),
                    ResultConsumer()
                )
            )[OnboardingTViewModel::class.java]

            // Medium images move out by half of size_143, and small images by that amount plus
            // half of size_117, so they end further out. For example, 200 px and 100 px give ±100f
            // and ±150f; the negative value moves left.
            val imageOffsetX = (resources.getDimensionPixelOffset(R.dimen.size_143) / offsetDivider).toFloat()
            animateTranslationX(leftMediumImage, -imageOffsetX)
            animateTranslationX(rightMediumImage, imageOffsetX)
            val imageOffsetY = (resources.getDimensionPixelOffset(R.dimen.size_117) / offsetDivider).toFloat()
            animateTranslationX(leftSmallImage, -(imageOffsetX + imageOffsetY))
            animateTranslationX(rightSmallImage, imageOffsetX + imageOffsetY)

            viewpager.setPageMargin(resources.getDimensionPixelOffset(R.dimen.margin_medium_small))

            AppUtils.animatePulse(btnContinue)

            // Card and button taps only forward to the view model, while restorePurchase is
            // handled by ActionClickListener instead.
            btnContinue.setOnClickListener { viewModel.onContinueClicked() }
            ivClose.setOnClickListener { viewModel.onCloseClicked() }
            cvLeft.setOnClickListener { viewModel.onMonthlyClicked() }
            cvCenter.setOnClickListener { viewModel.onTwoButtonTrialClicked() }
            cvRight.setOnClickListener { viewModel.onAnnual24Clicked() }
            restorePurchase.setOnClickListener(ActionClickListener(0, this@OnboardingTPurchaseFragment))

            // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
            // and are registered afresh on the next onViewCreated without piling up.
            viewModel.comments.observe(viewLifecycleOwner) { result ->
                ResultFunction(this@OnboardingTPurchaseFragment, 0)(result)
            }

            // For this and the product streams, null emissions are skipped and never reach the
            // handlers.
            viewModel.closeEvent.observe(viewLifecycleOwner) { error ->
                error?.let { BillingErrorHandler(this@OnboardingTPurchaseFragment)(it) }
            }

            viewModel.monthProduct.observe(viewLifecycleOwner) { result ->
                result?.let(this@OnboardingTPurchaseFragment::bindMonthProduct)
            }

            viewModel.annualTrialProduct.observe(viewLifecycleOwner) { result ->
                result?.let { DispatchingResultAction(this@OnboardingTPurchaseFragment, 0)(it) }
            }

            viewModel.annual24Product.observe(viewLifecycleOwner) { result ->
                result?.let { DispatchingUpdateAction(this@OnboardingTPurchaseFragment, 0)(it) }
            }

            viewModel.stringEvents.observe(viewLifecycleOwner) { result ->
                result?.let { DispatchingMessageAction(this@OnboardingTPurchaseFragment, 0)(result) }
            }

            viewModel.fakeDragEvent.observe(viewLifecycleOwner) {
                // fakeDragBy throws IllegalStateException unless a fake drag is active, and
                // beginFakeDrag fails while a drag is in progress, so any leftover drag is ended
                // first.
                if (viewpager.isFakeDragging) {
                    viewpager.endFakeDrag()
                }
                viewpager.beginFakeDrag()
                // The drag covers a third of the pager width, so a 900 px pager is dragged by -300
                // px.
                viewpager.fakeDragBy(-viewpager.width / 3f)
                viewpager.endFakeDrag()
            }

            // A positive fakeDragBy offset moves toward earlier pages, so the drag above is
            // negated to advance the pager; each scroll event starts two drags.
            viewModel.scrollEvent.observe(viewLifecycleOwner) {
                // This handler never touches the pager itself; it only launches fakeDragCoroutine
                // through doWork.
                viewModel.doWork { viewModel.fakeDragCoroutine() }
            }

            viewModel.booleanEvents.observe(viewLifecycleOwner) { result ->
                if (viewpager.isFakeDragging) {
                    viewpager.endFakeDrag()
                }
                FragmentMessageHandler(0, this@OnboardingTPurchaseFragment)(result)
            }

            viewModel.loadFailedEvent.observe(viewLifecycleOwner) { result ->
                FragmentErrorHandler(0, this@OnboardingTPurchaseFragment)(result)
            }

            // The emitted value is ignored, so every emission opens a new no-connection dialog.
            viewModel.noInternetEvent.observe(viewLifecycleOwner) { result ->
                noInternet()
            }

            // The scroll animation coroutine is launched last, after every observer above is
            // registered.
            viewModel.doWork { viewModel.scrollAnimationCoroutine() }
        }
    }

    private fun animateTranslationX(img: ImageView, offset: Float) {
        // With a single target value, ObjectAnimator animates from the image's current
        // translationX to offset.
        ObjectAnimator.ofFloat(img, "translationX", offset)
            .apply { duration = this@OnboardingTPurchaseFragment.animationDuration }
            .start()
    }

    /** The left card: the 12-week plan, priced per week. */
    private fun bindMonthProduct(product: Product2) {
        viewBinding.periodLeft.text = resources.getString(R.string.per_12_week, product.price)
        viewBinding.pricePerMonthLeft.text = resources.getString(R.string.week_price, AppUtils.formatPrice(product, 12f))
    }

    private fun noInternet() {
        // The tag is read before the dialog has been shown, so it is still null and the dialog is
        // added without one.
        val dialog = NoConnectionDialogFragment()
        dialog.show(childFragmentManager, dialog.tag)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! makes a missing component fail here with NullPointerException instead of later at
        // first use.
        val appGraph = getComponent(AppGraph::class.java)!!
        val serviceProvider = getComponent(ServiceProvider::class.java)!!

        this.resourceManager = serviceProvider.resourceManager
        this.encryptedPrefs = serviceProvider.settingsStore
        this.subscriptionInfoInteractor = appGraph.subscriptionUseCase
        this.experimentsInteractor = appGraph.experimentsInteractor
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MainActivity.
        this.purchaseResolver = (requireActivity() as MainActivity).activityComponent.getSubscriptionRepository()
        this.applicationResolver = serviceProvider.titleProvider
        this.connectionUtils = serviceProvider.connectivityChecker
    }


}
