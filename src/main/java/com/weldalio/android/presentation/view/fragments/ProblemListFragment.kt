/*
 * Shows a list of problems held by ProblemListViewModel and picks which promotional card is
 * visible. onViewCreated builds the view model, attaches observers for the problem list, article
 * opening and chat requests, and wires click listeners; the view model is then added as a
 * lifecycle observer until onDestroyView removes it. onStart runs after onViewCreated, so it can
 * rely on the binding when it toggles the three cards from isHomeTypeB and the purchase and
 * coaching flags in prefs. onResume reads the view model, which works because onViewCreated always
 * runs before onResume in the fragment lifecycle.
 */
package com.weldalio.android.presentation.view.fragments

import by.kirich1409.viewbindingdelegate.viewBinding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewModelFactory
import com.weldalio.android.R
import app.binding.AskTrainerBinding
import app.binding.CardContainerBinding
import app.binding.CardStartBinding
import com.weldalio.android.databinding.ProblemListFragmentBinding
import app.di.AppGraph
import app.listeners.ChatRequestHandler
import app.listeners.ProblemsRenderer
import app.interactors.KnowledgeUseCase
import app.listeners.BaseScreenFragment
import app.clicks.FragmentClickListener
import app.listeners.ProblemArticleHandler
import app.listeners.ProblemListBackListener
import app.listeners.ProblemListClearClickListener
import app.listeners.ProblemListClickListener
import app.listeners.ProblemListRefreshHandler
import app.listeners.ProblemListRetryClickListener
import app.listeners.ProblemListViewModelProvider
import binding.ViewFinder
import app.viewmodel.ProblemListViewModel

class ProblemListFragment : BaseScreenFragment(R.layout.problem_list_fragment) {

    // Binds the views of problem_list_fragment, reporting the first required view that is missing.
    val viewBinding: ProblemListFragmentBinding by viewBinding(bind@{ fragment: Fragment ->
            val rootView = fragment.requireView()
            // missingId is set before each lookup, so the exception names the lookup that failed;
            // if ivBack is absent, the message carries the resource name of R.id.ivBack.
            var missingId = R.id.askDogTrainer
            val askDogTrainer = ViewFinder.findChildViewById<View>(R.id.askDogTrainer, rootView)
            if (askDogTrainer != null) {
                val cardSection = AskTrainerBinding.bind(askDogTrainer)
                missingId = R.id.dogBehaviourNotPaid
                val dogBehaviourNotPaid = ViewFinder.findChildViewById<View>(R.id.dogBehaviourNotPaid, rootView)
                if (dogBehaviourNotPaid != null) {
                    val headerSection = CardStartBinding.bind(dogBehaviourNotPaid)
                    missingId = R.id.dogBehaviourPaid
                    val dogBehaviourPaid = ViewFinder.findChildViewById<View>(R.id.dogBehaviourPaid, rootView)
                    if (dogBehaviourPaid != null) {
                        // The view is cast straight to CardView rather than bound, so a view of
                        // another type fails with ClassCastException rather than the missing-view
                        // exception.
                        val footerSection = CardContainerBinding(dogBehaviourPaid as CardView)
                        missingId = R.id.ivBack
                        val imageView = ViewFinder.findChildViewById(R.id.ivBack, rootView) as ImageView?
                        if (imageView != null) {
                            missingId = R.id.problems
                            val problems = ViewFinder.findChildViewById(R.id.problems, rootView) as RecyclerView?
                            if (problems != null) {
                                missingId = R.id.scroll
                                val scrollView =
                                    ViewFinder.findChildViewById(R.id.scroll, rootView) as NestedScrollView?
                                if (scrollView != null) {
                                    missingId = R.id.title
                                    // title is only checked for presence; it is not passed into
                                    // the binding.
                                    if (ViewFinder.findChildViewById(R.id.title, rootView) as TextView? != null) {
                                        // The cast throws ClassCastException if the root is not a
                                        // ConstraintLayout.
                                        rootView as ConstraintLayout
                                        return@bind ProblemListFragmentBinding(
                                            cardSection,
                                            headerSection,
                                            footerSection,
                                            imageView,
                                            problems,
                                            scrollView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached as soon as any lookup above returns null.
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )
        })

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProblemListViewModel
    /**
     * Filled from the AppGraph component in injectDependencies.
     */
    lateinit var knowledgeInteractor: KnowledgeUseCase

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws NullPointerException if no AppGraph component is available.
        val component = getComponent(AppGraph::class.java)!!
        knowledgeInteractor = component.knowledgeUseCase
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver call at the end of onViewCreated, so the view model observes
        // the lifecycle only while a view exists.
        lifecycle.removeObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()

        val selectedIndex = viewModel.selectedIndex

        // Only a positive selectedIndex triggers the scroll; zero or negative leaves the position
        // unchanged. smoothScrollTo(0, 1) animates to a vertical offset of one pixel.
        if (selectedIndex > 0) {
            viewBinding.scrollView.smoothScrollTo(0, 1)
        }
    }

    override fun onStart() {
        super.onStart()
        // Home type B hides cardSection and shows exactly one of footerSection and headerSection:
        // footer if either flag is set, header otherwise. Other home types show only cardSection.
        if (isHomeTypeB()) {
            viewBinding.cardSection.rootView.visibility = View.GONE
            if (prefs.isDogBehaviourPurchased() || prefs.isCoachingAvailable()) {
                viewBinding.footerSection.card.visibility = View.VISIBLE
                viewBinding.headerSection.card.visibility = View.GONE
            } else {
                viewBinding.footerSection.card.visibility = View.GONE
                viewBinding.headerSection.card.visibility = View.VISIBLE
            }
        } else {
            viewBinding.cardSection.rootView.visibility = View.VISIBLE
            viewBinding.footerSection.card.visibility = View.GONE
            viewBinding.headerSection.card.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider reuses an existing ProblemListViewModel from this fragment's store, so
        // the factory lambda runs only when none exists yet.
        viewModel =
            ViewModelProvider(this, ViewModelFactory({ ProblemListViewModelProvider(this).get() as ProblemListViewModel }, ProblemListRefreshHandler()))[ProblemListViewModel::class.java]

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, and
        // a recreated view attaches new ones.
        viewModel.problems.observe(
            viewLifecycleOwner,
            ProblemsRenderer(1, this)
        )

        viewModel.openProblem.observe(
            viewLifecycleOwner,
            ProblemArticleHandler(this)
        )

        viewModel.chatRequested.observe(
            viewLifecycleOwner,
            ChatRequestHandler(1, this)
        )

        with(viewBinding) {
            imageView.setOnClickListener(ProblemListBackListener(this@ProblemListFragment))

            cardSection.rootView.setOnClickListener(ProblemListClearClickListener(this@ProblemListFragment))
            footerSection.card.setOnClickListener(ProblemListClickListener(this@ProblemListFragment))
            // The header card and its startButton get different listeners: a tap on the button
            // goes to FragmentClickListener, and a tap elsewhere on the card goes to
            // ProblemListRetryClickListener.
            headerSection.card.setOnClickListener(ProblemListRetryClickListener(this@ProblemListFragment))
            headerSection.startButton.setOnClickListener(FragmentClickListener(this@ProblemListFragment, 0))
        }

        // Registered last, after the observers and listeners are in place.
        lifecycle.addObserver(viewModel)
    }
}
