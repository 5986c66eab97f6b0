package com.weldalio.android.presentation.view.fragments.paywall

import a5.PanelSaveBinding
import a5.PurchaseRFragmentBinding
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.core.customview.WrapContentHeightViewPager
import com.weldalio.android.presentation.view.activity.MainActivity
import com.google.android.material.card.MaterialCardView
import d5.AppComponent
import d5.ComponentFactory
import f5.AbTestManager
import f5.ConfigDependency
import h7.gone
import m4.makeLinks
import n4.ViewModelProviderFactory
import s4.ErrorHandler
import s4.PurchaseAnalytics
import s4.PurchaseCache
import s4.PurchaseEvents
import s4.PurchaseNavigator
import s6.PaywallClickListener
import s6.PaywallObserver
import s6.PrivacyPolicyClickListener
import s6.PurchaseScreenData
import s6.ViewModelFactoryLambda
import t5.BaseFragment
import t5.ViewModelFactoryDefaults

/**
 * Paywall screen with left and right plan cards, a slide-in image animation and a privacy policy
 * link.
 */
class PurchaseRFragment :
    BaseFragment(R.layout.purchase_r_fragment) {

    /**
     * Lazy, so arguments are read on first use. A missing "PurchaseScreenData" argument throws
     * there, not when the fragment is created.
     */
    private val screenData by lazy {
        requireArguments().getParcelable<PurchaseScreenData>("PurchaseScreenData") as PurchaseScreenData
    }
    /**
     * Built by ViewBindingFactory, which calls requireView, so this must not be read before the
     * view exists.
     */
    val viewBinding: PurchaseRFragmentBinding by viewBinding(ViewBindingFactory())
    lateinit var viewModel: PurchaseRViewModel
    lateinit var preferences: PurchaseNavigator
    lateinit var priceProvider: AbTestManager
    lateinit var paywallRouter: PurchaseCache
    lateinit var configDependency: ConfigDependency
    lateinit var billingRepository: PurchaseEvents
    lateinit var subscriptionRepository: PurchaseAnalytics
    lateinit var remoteConfig: ErrorHandler

    /**
     * slideImage uses only fastAnimationDuration, so every slide lasts 1300 ms.
     */
    private val slowAnimationDuration = 500L
    private val mediumAnimationDuration = 600L
    private val fastAnimationDuration = 1300L
    private val imageOffsetDivisor = 2

    /**
     * Must run before onViewCreated reads any of these lateinit fields, or that read throws
     * UninitializedPropertyAccessException.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        // The !! turns a missing component into a NullPointerException here rather than a later,
        // vaguer failure.
        val componentFactory = get(ComponentFactory::class.java)!!
        val appComponent = get(AppComponent::class.java)!!
        preferences = appComponent.purchaseNavigator()
        paywallRouter = appComponent.purchaseCache()
        configDependency = componentFactory.configDependency()
        priceProvider = componentFactory.abTestManager()
        // Casts the host activity, so this fragment throws ClassCastException if added to any
        // activity other than MainActivity.
        val parentComponent = (requireActivity() as MainActivity).activityComponent()
        billingRepository = parentComponent.purchaseEvents()
        subscriptionRepository = parentComponent.purchaseAnalytics()
        remoteConfig = appComponent.errorHandler()
    }

    override fun onCloseRequested() {
        router().close()
    }

    /**
     * Animates translationX from its current value to position. The offset is relative to where
     * the layout placed the image, not absolute.
     */
    private fun slideImage(image: ImageView, position: Float) {
        val animation =
            ObjectAnimator.ofFloat(image, "translationX", position)
        animation.duration = fastAnimationDuration
        animation.start()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        requireContext().packageName
        // Prices come from default string resources, set before any product has loaded.
        viewBinding.run {
            periodLeft.text = resources.getString(R.string.then_period, getString(R.string.default_threeOneMonthPrice))
            pricePerMonthLeft.text = resources.getString(R.string.week_price, getString(R.string.default_week_per_month))

            periodRight.text = resources.getString(R.string.per_year_, getString(R.string.default_yearPrice39))
            pricePerMonthRight.text = resources.getString(R.string.week_price, getString(R.string.default_week_per_year))

            // Without LinkMovementMethod, link spans in this TextView show but do not respond to
            // taps.
            tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            tvPrivacyPolicy.setLinkTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey1
                )
            )

            // The string holds HTML, and FROM_HTML_MODE_LEGACY turns its markup into spans instead
            // of literal tags.
            val privacyPolicyText = requireContext().getString(R.string.privacy_policy_google)
            tvPrivacyPolicy.text = HtmlCompat.fromHtml(
                privacyPolicyText,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // Comes after the text assignment above; assigning text again later would replace what
            // this call works on.
            tvPrivacyPolicy.makeLinks(
                PrivacyPolicyClickListener(
                    this@PurchaseRFragment
                )
            )
        }
        // Scoped to this fragment, so a recreated view gets the same ViewModel back and its
        // LiveData keep their last values.
        viewModel = ViewModelProvider(
            this,
            ViewModelProviderFactory(ViewModelFactoryLambda(this), ViewModelFactoryDefaults.DEFAULT)
        ).get(PurchaseRViewModel::class.java)
        // Integer division drops any odd pixel: a dimension of 287 px gives 143.
        val imageWidth =
            resources.getDimensionPixelOffset(R.dimen.size_143) / imageOffsetDivisor
        val smallImageWidth =
            resources.getDimensionPixelOffset(R.dimen.size_117) / imageOffsetDivisor
        // The small images sit outside the medium ones. For example, 143 + 117 moves each small
        // image 260 px from its start.
        val secondOffset = imageWidth + smallImageWidth
        viewBinding.run {
            // Left images move by negative offsets and right images by positive ones, so each pair
            // spreads out symmetrically from the centre.
            slideImage(leftMediumImage, -imageWidth.toFloat())
            slideImage(rightMediumImage, imageWidth.toFloat())
            slideImage(leftSmallImage, -secondOffset.toFloat())
            slideImage(rightSmallImage, secondOffset.toFloat())

            // ViewPager takes this gap between pages in pixels, so the dimension is read as a
            // pixel offset.
            viewpager.pageMargin = resources.getDimensionPixelOffset(R.dimen.margin_medium_small)

            // Starts hidden; its click listener is still attached below.
            btnContinue.gone()
        }

        viewBinding.run {
            // Each clickable view gets its own code (0–3), and PaywallClickListener receives only
            // that code to tell the views apart.
            btnContinue.setOnClickListener(
                PaywallClickListener(
                    this@PurchaseRFragment,
                    0
                )
            )
            cvLeft.setOnClickListener(
                PaywallClickListener(
                    this@PurchaseRFragment,
                    1
                )
            )
            cvRight.setOnClickListener(
                PaywallClickListener(
                    this@PurchaseRFragment,
                    2
                )
            )
            restorePurchase.setOnClickListener(
                PaywallClickListener(
                    this@PurchaseRFragment,
                    3
                )
            )
        }

        // Every observer gets a distinct code. No two LiveData here share one, and PaywallObserver
        // receives only the code to tell them apart.
        viewModel.run {
            purchaseState.observe(
                viewLifecycleOwner,
                PaywallObserver(
                    this@PurchaseRFragment,
                    0
                )
            )
            selectedProduct.observe(
                viewLifecycleOwner,
                PaywallObserver(
                    this@PurchaseRFragment,
                    3
                )
            )
            weekProduct.observe(
                viewLifecycleOwner,
                PaywallObserver(
                    this@PurchaseRFragment,
                    4
                )
            )
            threeMonthTrialProduct.observe(
                viewLifecycleOwner,
                PaywallObserver(
                    this@PurchaseRFragment,
                    5
                )
            )
            threeMonthProduct.observe(
                viewLifecycleOwner,
                PaywallObserver(
                    this@PurchaseRFragment,
                    6
                )
            )
            yearProduct.observe(
                viewLifecycleOwner,
                PaywallObserver(
                    this@PurchaseRFragment,
                    7
                )
            )
            loading.observe(
                viewLifecycleOwner,
                PaywallObserver(
                    this@PurchaseRFragment,
                    8
                )
            )
            purchaseResult.observe(
                viewLifecycleOwner,
                PaywallObserver(
                    this@PurchaseRFragment,
                    9
                )
            )
            restoreResult.observe(
                viewLifecycleOwner,
                PaywallObserver(
                    this@PurchaseRFragment,
                    10
                )
            )
            message.observe(
                viewLifecycleOwner,
                PaywallObserver(
                    this@PurchaseRFragment,
                    11
                )
            )
            // loadError and closeScreen use codes 1 and 2, below the 3–11 given to the others.
            // Codes follow no particular order in this list.
            loadError.observe(
                viewLifecycleOwner,
                PaywallObserver(
                    this@PurchaseRFragment,
                    1
                )
            )
            closeScreen.observe(
                viewLifecycleOwner,
                PaywallObserver(
                    this@PurchaseRFragment,
                    2
                )
            )

            // Runs last, once every observer is attached.
            loadData()
        }
    }

    /**
     * Binds this fragment's layout by hand: each view is looked up by ID and must exist with the
     * stated type.
     */
    class ViewBindingFactory :
        (Fragment) -> PurchaseRFragmentBinding {
        override fun invoke(fragment: Fragment): PurchaseRFragmentBinding {
            // requireView throws IllegalStateException if the fragment has no view yet, such as
            // before onCreateView or after onDestroyView.
            val view = fragment.requireView()
            val animationContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.animation_container)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.animation_container
                        )}"
                    )
            val btnContinue =
                ViewBindings.findChildViewById<Button>(view, R.id.btnContinue)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.btnContinue
                        )}"
                    )
            val centerImage =
                ViewBindings.findChildViewById<ImageView>(view, R.id.center_image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.center_image
                        )}"
                    )
            val cvLeft =
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cvLeft)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.cvLeft
                        )}"
                    )
            val cvRight =
                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cvRight)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.cvRight
                        )}"
                    )
            val dataContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.dataContainer)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.dataContainer
                        )}"
                    )
            val guideline =
                ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.guideline
                        )}"
                    )
            val joinMillio =
                ViewBindings.findChildViewById<TextView>(view, R.id.join_millio)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.join_millio
                        )}"
                    )
            val leftMediumImage =
                ViewBindings.findChildViewById<ImageView>(view, R.id.left_medium_image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.left_medium_image
                        )}"
                    )
            val leftSmallImage =
                ViewBindings.findChildViewById<ImageView>(view, R.id.left_small_image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.left_small_image
                        )}"
                    )
            val llPrivacy =
                ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llPrivacy)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.llPrivacy
                        )}"
                    )
            // This included layout is wrapped in PanelSaveBinding, so its root must be a
            // ConstraintLayout or the cast below throws ClassCastException.
            val panelSaveLeftView =
                ViewBindings.findChildViewById<View>(view, R.id.panelSaveLeft)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.panelSaveLeft
                        )}"
                    )
            val panelSaveLeft = PanelSaveBinding(panelSaveLeftView as ConstraintLayout)
            val panelSaveRightView =
                ViewBindings.findChildViewById<View>(view, R.id.panelSaveRight)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.panelSaveRight
                        )}"
                    )
            val panelSaveRight = PanelSaveBinding(panelSaveRightView as ConstraintLayout)
            val periodLeft =
                ViewBindings.findChildViewById<TextView>(view, R.id.periodLeft)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.periodLeft
                        )}"
                    )
            val periodRight =
                ViewBindings.findChildViewById<TextView>(view, R.id.periodRight)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.periodRight
                        )}"
                    )
            val pricePerMonthLeft =
                ViewBindings.findChildViewById<TextView>(view, R.id.pricePerMonthLeft)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.pricePerMonthLeft
                        )}"
                    )
            val pricePerMonthRight =
                ViewBindings.findChildViewById<TextView>(view, R.id.pricePerMonthRight)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.pricePerMonthRight
                        )}"
                    )
            val purchaseScroll =
                ViewBindings.findChildViewById<ScrollView>(view, R.id.purchaseScroll)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.purchaseScroll
                        )}"
                    )
            val restorePurchase =
                ViewBindings.findChildViewById<TextView>(view, R.id.restorePurchase)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.restorePurchase
                        )}"
                    )
            val rightMediumImage =
                ViewBindings.findChildViewById<ImageView>(view, R.id.right_medium_image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.right_medium_image
                        )}"
                    )
            val rightSmallImage =
                ViewBindings.findChildViewById<ImageView>(view, R.id.right_small_image)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.right_small_image
                        )}"
                    )
            val tvBtnText =
                ViewBindings.findChildViewById<TextView>(view, R.id.tvBtnText)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.tvBtnText
                        )}"
                    )
            val tvCancelAnytime =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCancelAnytime)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.tvCancelAnytime
                        )}"
                    )
            val tvPrivacyPolicy =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvPrivacyPolicy)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.tvPrivacyPolicy
                        )}"
                    )
            val tvProgress =
                ViewBindings.findChildViewById<TextView>(view, R.id.tvProgress)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.tvProgress
                        )}"
                    )
            val tvTitle =
                ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.tvTitle
                        )}"
                    )
            val tvTitleLeft =
                ViewBindings.findChildViewById<TextView>(view, R.id.tvTitleLeft)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.tvTitleLeft
                        )}"
                    )
            val viewpager =
                ViewBindings.findChildViewById<WrapContentHeightViewPager>(view, R.id.viewpager)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.viewpager
                        )}"
                    )
            // The root view itself is cast to FrameLayout. Arguments follow the binding
            // constructor's parameter order, so a change in either breaks this call.
            return PurchaseRFragmentBinding(
                view as FrameLayout, animationContainer,
                btnContinue,
                centerImage,
                cvLeft,
                cvRight,
                dataContainer,
                guideline,
                joinMillio,
                leftMediumImage,
                leftSmallImage,
                llPrivacy,
                panelSaveLeft,
                panelSaveRight,
                periodLeft,
                periodRight,
                pricePerMonthLeft,
                pricePerMonthRight,
                purchaseScroll,
                restorePurchase,
                rightMediumImage,
                rightSmallImage,
                tvBtnText,
                tvCancelAnytime,
                tvPrivacyPolicy,
                tvProgress,
                tvTitle,
                tvTitleLeft,
                viewpager
            )
        }
    }
}
