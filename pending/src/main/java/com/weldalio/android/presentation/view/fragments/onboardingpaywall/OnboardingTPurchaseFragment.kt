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
import app.paywall.OnboardingTViewModel
import app.paywall.ViewModelFactory as OnboardingTViewModelCreator
import app.paywall.PurchaseArgsProvider
import app.paywall.ResultConsumer
import app.paywall2.ScrollAnimationCoroutine
import textlinks.setUrlClickListener

class OnboardingTPurchaseFragment : BaseScreenFragment(R.layout.onboarding_t_fragment) {

    override fun onPurchaseRequested() {
        viewModel.onCloseClicked()
    }

    private val viewBinding: OnboardingTFragmentBinding by viewBinding(OnboardingTFragmentBinding::bind)
    val lazyHelper = lazy(PurchaseArgsProvider(this))
    private val animationDuration = 1300L
    val pageDelay = 500L
    val slideDelay = 600L
    private val offsetDivider = 2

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
            periodLeft.text = resources.getString(R.string.per_12_week, getString(R.string.default_yearPrice_24))
            pricePerMonthLeft.text = resources.getString(R.string.week_price, getString(R.string.default_yearMonth))

            periodCenter.text = resources.getString(R.string.per_halfyear, getString(R.string.default_lifetime))
            pricePerMonthCenter.text = resources.getString(R.string.week_price, getString(R.string.default_week_half))
            periodRight.text = getString(R.string.default_lifetime_access)

            // Without this movement method, links in the HTML text do not react to taps.
            tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            tvPrivacyPolicy.setLinkTextColor(requireContext().getColor(R.color.grey1))
            tvPrivacyPolicy.text = Html.fromHtml(requireContext().getString(R.string.privacy_policy_google), Html.FROM_HTML_MODE_LEGACY)
            tvPrivacyPolicy.setUrlClickListener { viewModel.onPrivacyPolicyClicked() }

            // viewModel is assigned only here, so onPurchaseRequested or any listener firing
            // before onViewCreated throws UninitializedPropertyAccessException.
            viewModel = ViewModelProvider(
                this@OnboardingTPurchaseFragment,
                ViewModelFactory(
                    OnboardingTViewModelCreator(
                        this@OnboardingTPurchaseFragment, 0
                    ),
                    ResultConsumer()
                )
            )[OnboardingTViewModel::class.java]

            // The pixel offset is halved by integer division before conversion, so odd sizes
            // truncate: 143px gives 71f, not 71.5f.
            val imageOffsetX = (resources.getDimensionPixelOffset(R.dimen.size_143) / offsetDivider).toFloat()
            animateTranslationX(leftMediumImage, -imageOffsetX)
            animateTranslationX(rightMediumImage, imageOffsetX)
            val imageOffsetY = (resources.getDimensionPixelOffset(R.dimen.size_117) / offsetDivider).toFloat()
            // The small images shift by both half-offsets combined, e.g. 71 + 58 = 129px, so they
            // spread further out than the medium ones. Left images move by negative values and
            // right by positive ones, keeping the spread symmetric.
            animateTranslationX(leftSmallImage, -(imageOffsetX + imageOffsetY))
            animateTranslationX(rightSmallImage, imageOffsetX + imageOffsetY)

            viewpager.setPageMargin(resources.getDimensionPixelOffset(R.dimen.margin_medium_small))

            AppUtils.animatePulse(btnContinue)

            btnContinue.setOnClickListener { viewModel.onContinueClicked() }
            ivClose.setOnClickListener { viewModel.onCloseClicked() }
            cvLeft.setOnClickListener { viewModel.onLeftCardClicked() }
            cvCenter.setOnClickListener { viewModel.onCenterCardClicked() }
            cvRight.setOnClickListener { viewModel.onRightCardClicked() }
            restorePurchase.setOnClickListener { viewModel.onRestorePurchaseClicked() }

            viewModel.comments.observe(viewLifecycleOwner) { result ->

            }

            viewModel.paywallEvent.observe(viewLifecycleOwner) { error ->
                error?.let { this@OnboardingTPurchaseFragment.onBillingError(it) }
            }

            viewModel.monthProduct.observe(viewLifecycleOwner) { result ->
                result?.let(this@OnboardingTPurchaseFragment::bindMonthProduct)
            }

            viewModel.annualTrialProduct.observe(viewLifecycleOwner) { result ->
                result?.let(this@OnboardingTPurchaseFragment::bindAnnualProduct)
            }

            viewModel.annual24Product.observe(viewLifecycleOwner) { result ->
                result?.let(this@OnboardingTPurchaseFragment::bindAnnual24Product)
            }

            viewModel.stringEvents.observe(viewLifecycleOwner) { result ->
                result?.let { resultMessageEvent(result) }
            }

            // Starting a fake drag while one is active fails, so any running drag is ended first
            // and each true value restarts from a clean drag.
            viewModel.fakeDragEvent.observe(viewLifecycleOwner) { fakeDrag ->
                if (fakeDrag) {
                    if (viewpager.isFakeDragging) {
                        viewpager.endFakeDrag()
                    }
                    viewpager.beginFakeDrag()
                }
            }

            viewModel.scrollEvent.observe(viewLifecycleOwner) { scroll ->
                if (viewpager.isFakeDragging) {
                    // A positive fakeDragBy offset moves toward earlier pages, so the value is
                    // negated to make a positive scroll advance the pager.
                    viewpager.fakeDragBy(-scroll.toFloat())
                }
            }

            viewModel.booleanEvents.observe(viewLifecycleOwner) { result ->
                if (viewpager.isFakeDragging) {
                    viewpager.endFakeDrag()
                }
            }

            viewModel.loadFailedEvent.observe(viewLifecycleOwner) { result ->
                errorHappens()
            }

            viewModel.noInternetEvent.observe(viewLifecycleOwner) { result ->
                noInternet(result.first, result.second)
            }

            // Started last, once the view model exists and every pager observer is registered.
            viewModel.doWork(ScrollAnimationCoroutine(viewModel, null))
        }
    }

    private fun animateTranslationX(img: ImageView, offset: Float) {
        // The property is looked up by name, and the image animates from its current translationX
        // to the offset over 1300 ms.
        ObjectAnimator.ofFloat(img, "translationX", offset)
            .apply { duration = this@OnboardingTPurchaseFragment.animationDuration }
            .start()
    }

    override fun injectDependencies() {
        super.injectDependencies()
        val appGraph = getComponent(AppGraph::class.java)!!
        val serviceProvider = getComponent(ServiceProvider::class.java)!!

        this.resourceManager = serviceProvider.resourceManager
        this.encryptedPrefs = serviceProvider.settingsStore
        this.subscriptionInfoInteractor = appGraph.subscriptionUseCase
        this.experimentsInteractor = appGraph.experimentsInteractor
        // The host activity must be MainActivity. Any other host makes this cast throw
        // ClassCastException.
        this.purchaseResolver = (requireActivity() as MainActivity).activityComponent.getSubscriptionRepository()
        this.applicationResolver = serviceProvider.titleProvider
        this.connectionUtils = serviceProvider.connectivityChecker
    }


}
