package com.weldalio.android.presentation.view.fragments

import app.adapter.PuppyFaqAdapter
import app.adapter.PuppyFaqUiItem
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.PuppyFaqFragmentBinding
import com.weldalio.android.models.domain.ProblemItem
import app.base.ViewModelFactory
import app.di.AppGraph
import app.di.ServiceProvider
import app.analytics.ResourceProvider
import viewmodel.PuppyFaqViewModel

class PuppyFAQFragment : BaseScreenFragment(R.layout.puppy_faq_fragment) {

    private val viewBinding by viewBinding(PuppyFaqFragmentBinding::bind)

    private lateinit var analytics: AnalyticsTracker
    private lateinit var trainingRepository: ResourceProvider
    lateinit var viewModel: PuppyFaqViewModel

    var problemsBefore: List<ProblemItem>? = null
    private var problemsFirstWeek: List<ProblemItem>? = null

    override fun injectDependencies() {
        super.injectDependencies()
        analytics = getComponent<AppGraph>()!!.analyticsTracker()
        // These must be set before onViewCreated, whose view model factory reads
        // trainingRepository; a missing component throws.
        trainingRepository = getComponent<ServiceProvider>()!!.resourceProvider()
    }

    override fun onResume() {
        super.onResume()
        if (!isHomeRedesignV2()) {
            // This runs after onViewCreated, so viewModel is already set; the scroll view is only
            // shown in the old layout.
            if (viewModel.pendingRequests > 0) {
                viewBinding.scroll.smoothScrollTo(0, 1)
            }
        }
        if (prefs.isReferralInviteSent) {
            // The flag is cleared before logging, so the event is logged once per sent invite.
            prefs.isReferralInviteSent = false
            eventLogger.logEvent("click_referral_invite_sent")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventLogger.logEvent("screen_kb_puppyFAQ")

        // The two layouts swap toolbars and swap the scroll view for the flat list.
        if (isHomeRedesignV2()) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
            viewBinding.llToolbarA.isVisible = false
            viewBinding.llToolbarB.isVisible = true
            viewBinding.scroll.isVisible = false
            viewBinding.faqList.isVisible = true
        } else {
            viewBinding.llToolbarB.isVisible = false
            viewBinding.llToolbarA.isVisible = true
            viewBinding.faqList.isVisible = false
            viewBinding.scroll.isVisible = true
        }

        // The factory runs only when the store holds no PuppyFaqViewModel yet.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                provider = { PuppyFaqViewModel(trainingRepository) },
                consumer = {}
            ),
            defaultViewModelCreationExtras,
        )[PuppyFaqViewModel::class.java]

        viewModel.faqLiveData.observe(viewLifecycleOwner, { (before, firstWeek) ->
            problemsBefore = before
            problemsFirstWeek = firstWeek
            setupProblemsList()
        })
        viewModel.problemsLiveData.observe(viewLifecycleOwner) { problem ->
            setup(problem)
        }

        viewModel.problemClickEvent.observe(viewLifecycleOwner, { problem ->
            val fragment = ProblemFragment.newInstance(problem)
            invokeFragment(fragment)
        })

        viewBinding.ivBack.setOnClickListener {
            close()
        }

        viewBinding.ivBackNew.setOnClickListener {
            close()
        }

        viewBinding.giftCard.giftButton.setOnClickListener {
            navigate(ContestMainFragment::class.java, hideBottomNav = true)
        }

        // The pagers live in the scroll view, which is hidden in the new layout.
        if (isHomeRedesignV2().not()) {
            viewBinding.problemsBefore.pageMargin = resources.getDimensionPixelOffset(R.dimen.margin_medium_small)
            viewBinding.problemsFirstWeek.pageMargin = resources.getDimensionPixelOffset(R.dimen.margin_medium_small)
        }
    }

    private fun setupProblemsList() {
        // Nothing is built until both lists have arrived, so whichever list comes first is only
        // stored here.
        val pb = problemsBefore ?: return
        val pfw = problemsFirstWeek ?: return
        // Before items come first, then first-week items, each tagged with its section's
        // background color.
        val items = pb.map { PuppyFaqUiItem(it, R.color.puppy_faq_before_bg) } +
            pfw.map { PuppyFaqUiItem(it, R.color.puppy_faq_first_week_bg) }
        // A new adapter replaces the old one on every emission from either list.
        viewBinding.faqList.adapter = PuppyFaqAdapter(items) { problem ->
            val fragment = ProblemFragment.newInstance(problem)
            invokeFragment(fragment)
        }
    }

}
