/*
 * Shows the puppy FAQ problems in one of two layouts, chosen by isHomeRedesignV2: a legacy layout
 * with toolbar A, a scroll view and paged lists, or a redesigned layout with toolbar B and a
 * single list. Dependencies are injected first, then onViewCreated toggles the views, obtains the
 * view model and observes its live data. Each first-week emission is stored, fed to the pager in
 * the legacy layout, and merged with problemsBefore by setupProblemsList.
 */
package com.weldalio.android.presentation.view.fragments

import app.adapter.PuppyFaqAdapter
import app.adapter.PuppyFaqPagerAdapter
import app.adapter.PuppyFaqUiItem
import app.interactors.PuppyFaqInteractor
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
import app.firstsession.FragmentProvider
import app.firstsession.ResultConsumer
import app.helpers.AppUtils
import app.listeners.ProblemItemSelectedHandler
import app.listeners.PuppyFaqBackListener
import app.listeners.PuppyFaqItemAction
import app.presentation.bindings.FragmentInvokeHandler
import app.viewmodel.PuppyFAQViewModel

class PuppyFAQFragment : BaseScreenFragment(R.layout.puppy_faq_fragment) {

    val viewBinding by viewBinding(PuppyFaqFragmentBinding::bind)

    lateinit var puppyFAQInteractor: PuppyFaqInteractor
    lateinit var resourceManager: ResourceProvider
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume reads it.
     */
    lateinit var viewModel: PuppyFAQViewModel

    /**
     * While this or problemsFirstWeek is null, setupProblemsList returns without building the
     * merged list.
     */
    var problemsBefore: List<ProblemItem>? = null
    private var problemsFirstWeek: List<ProblemItem>? = null

    override fun injectDependencies() {
        super.injectDependencies()
        puppyFAQInteractor = getComponent(AppGraph::class.java)!!.puppyFaqInteractor
        // These must be set before onViewCreated, whose view model factory reads
        // resourceManager; a missing component throws.
        resourceManager = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onResume() {
        super.onResume()
        // The scroll view is visible only in the legacy layout, so the nudge applies only there,
        // and only while the view model reports pending requests.
        if (!isHomeRedesignV2()) {
            if (viewModel.pendingRequests > 0) {
                viewBinding.scroll.smoothScrollTo(0, 1)
            }
        }
        if (prefs.isReferralInviteSent()) {
            // The flag is cleared before logging, so one referral send logs the event once, not on
            // every resume.
            prefs.setReferralInviteSent(false)
            analytics.logEvent("click_referral_invite_sent")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent("screen_kb_puppyFAQ")

        // Each branch sets all four views, so exactly one toolbar and one content container are
        // visible whichever layout is active.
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

        // The factory runs only when the store holds no PuppyFAQViewModel yet.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                { FragmentProvider(1, this).get() as PuppyFAQViewModel },
                ResultConsumer(1)
            ),
            defaultViewModelCreationExtras,
        )[PuppyFAQViewModel::class.java]

        // Each emission replaces the stored first-week list and rebuilds the adapters. The merged
        // list is rebuilt in both layouts, even though faqList is hidden in the legacy one.
        viewModel.faqLiveData.observe(viewLifecycleOwner, { firstWeek ->
            problemsFirstWeek = firstWeek
            if (!isHomeRedesignV2()) viewBinding.problemsFirstWeek.adapter = PuppyFaqPagerAdapter(firstWeek, ProblemItemSelectedHandler(this))
            setupProblemsList()
        })
        viewModel.problemsLiveData.observe(viewLifecycleOwner) { problem ->
            FragmentInvokeHandler(2, this).invoke(problem)
        }

        viewModel.problemClickEvent.observe(viewLifecycleOwner, { problem ->
            PuppyFaqItemAction(0, this).invoke(problem)
        })

        // Both back buttons get the same listener type, because only one toolbar is visible at a
        // time.
        viewBinding.ivBack.setOnClickListener(PuppyFaqBackListener(this))

        viewBinding.ivBackNew.setOnClickListener(PuppyFaqBackListener(this))

        viewBinding.giftCard.giftButton.setOnClickListener {
            analytics.logEvent("click_kb_puppyFAQ_sendGiftCard")
            AppUtils.shareText(requireContext(), getString(R.string.first_session_share, "https://share.example/"))
        }

        // Page margins matter only for the legacy pagers, which the redesigned layout hides.
        if (isHomeRedesignV2().not()) {
            viewBinding.problemsBefore.pageMargin = resources.getDimensionPixelOffset(R.dimen.margin_medium_small)
            viewBinding.problemsFirstWeek.pageMargin = resources.getDimensionPixelOffset(R.dimen.margin_medium_small)
        }
    }

    fun setupProblemsList() {
        val pb = problemsBefore ?: return
        val pfw = problemsFirstWeek ?: return
        // Before-items come first, then first-week items, each tagged with its background color.
        // For example, 2 before and 3 first-week problems give 5 rows, and the first 2 use the
        // before color.
        val items = pb.map { PuppyFaqUiItem(it, R.color.puppy_faq_before_bg) } +
            pfw.map { PuppyFaqUiItem(it, R.color.puppy_faq_first_week_bg) }
        // A new adapter over a fresh ArrayList is set on every call, replacing any earlier list.
        viewBinding.faqList.adapter = PuppyFaqAdapter(ArrayList(items), ProblemItemSelectedHandler(this))
    }

}
