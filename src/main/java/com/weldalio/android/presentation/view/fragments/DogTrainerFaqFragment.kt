/*
 * Shows the dog-trainer FAQ screen. It logs the screen view, builds its view model through a
 * factory, and observes three streams: the problem list and the selection event go to handlers,
 * and the refresh event redraws the list. Three leave controls each reset the selection and scroll
 * before navigating up. The redesign flag picks which header is visible.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.base.ViewModelFactory
import app.di.AppGraph
import app.interactors.AskTrainerFaqStore
import app.listeners.AskTrainerFaqProvider
import app.listeners.BaseScreenFragment
import app.listeners.FaqItemHandler
import app.listeners.FaqLoadConsumer
import app.viewmodel.DogTrainerFaqViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogTrainerFaqFragmentBinding
import app.challenges.MultiActionHandler

class DogTrainerFaqFragment : BaseScreenFragment(R.layout.dog_trainer_faq_fragment) {

    /**
     * Assigned in onViewCreated. onResume reads it, which works because onResume runs only after
     * the view exists.
     */
    lateinit var viewModel: DogTrainerFaqViewModel

    lateinit var dependency: AskTrainerFaqStore

    val viewBinding: DogTrainerFaqFragmentBinding by viewBinding(DogTrainerFaqFragmentBinding::bind)

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws if no AppGraph component is found, so the screen fails at once instead of
        // running without its store.
        dependency = getComponent(AppGraph::class.java)!!.askTrainerFaqStore
    }

    override fun onResume() {
        super.onResume()
        // A positive selectedIndex left from earlier makes the scroll view move one pixel down.
        // The leave actions zero it.
        if (viewModel.selectedIndex > 0) {
            viewBinding.scroll.smoothScrollTo(0, 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logScreen("screen_trainerChat_FAQ")
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                AskTrainerFaqProvider(this),
                FaqLoadConsumer()
            )
        )[DogTrainerFaqViewModel::class.java]

        viewModel.problems.observe(viewLifecycleOwner) { problems ->
            MultiActionHandler(1, this).invoke(problems)
        }
        viewModel.problemSelectedEvent.observe(viewLifecycleOwner) { position ->
            // The tapped question opens its answer (the FAQ article screen).
            FaqItemHandler(0, this)(position)
        }
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            // The whole list is redrawn. If no adapter is attached yet, the safe call makes this
            // do nothing.
            viewBinding.faqList.adapter?.notifyDataSetChanged()
        }

        // All three leave actions take the same steps in this order: clear the selection, jump to
        // the top without animation, then pop back.
        viewBinding.ivBack.setOnClickListener {
            viewModel.selectedIndex = 0
            viewBinding.scroll.scrollTo(0, 0)
            this@DogTrainerFaqFragment.findNavController().navigateUp()
        }

        viewBinding.ivCloseV2.setOnClickListener {
            viewModel.selectedIndex = 0
            viewBinding.scroll.scrollTo(0, 0)
            this@DogTrainerFaqFragment.findNavController().navigateUp()
        }

        viewBinding.askDogTrainer.root.setOnClickListener {
            viewModel.selectedIndex = 0
            viewBinding.scroll.scrollTo(0, 0)
            this@DogTrainerFaqFragment.findNavController().navigateUp()
        }
        val isHomeRedesignV2 = isHomeRedesignV2()
        // Exactly one header shows. With the flag on, the title and back arrow hide and the
        // centered toolbar appears; with it off, the reverse happens.
        viewBinding.title.isGone = isHomeRedesignV2
        viewBinding.ivBack.isGone = isHomeRedesignV2
        viewBinding.newToolbarCentered.isGone = isHomeRedesignV2.not()
    }
}
