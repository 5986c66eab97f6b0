/*
 * Shows the user's quizzes as a list of cards, each half the screen wide, with a loading
 * indicator, toast messages and a total count, all fed by LiveData from QuizzesListViewModel. The
 * view model is obtained in onViewCreated, observed through viewLifecycleOwner, and then added as
 * an observer of the fragment lifecycle, which onDestroyView removes again. The back and close
 * buttons both go through onPurchaseRequested, which tracks an action and pops the screen.
 * isHomeRedesignV2 picks which toolbar is visible.
 */
package com.weldalio.android.presentation.view.fragments.quizzes

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.QuizzesListFragmentBinding
import app.di.AppGraph
import app.adapter.QuizAdapter
import app.interactors.QuizHolder
import app.quizzes.FragmentClickHandler
import app.quizzes.QuizzesListScreenData
import app.quizzes.QuizzesListViewModel
import app.listeners.BaseScreenFragment

class QuizzesListFragment :
    BaseScreenFragment(R.layout.quizzes_list_fragment) {

    val viewBinding by viewBinding(QuizzesListFragmentBinding::bind)

    lateinit var getQuizzesInteractor: QuizHolder

    /**
     * Reads the screen data on first access; if the argument is missing, it falls back to data
     * keyed by the class's simple name with an empty source.
     */
    val lazyHolder = lazy {
        requireArguments().getParcelable<QuizzesListScreenData>("QuizzesListScreenData")
            ?: QuizzesListScreenData(
                key = QuizzesListScreenData::class.java.simpleName,
                source = "",
            )
    }

    lateinit var viewModel: QuizzesListViewModel

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws NullPointerException if no AppGraph component is returned, so injection
        // fails early instead of leaving the lateinit unset.
        getQuizzesInteractor = getComponent(AppGraph::class.java)!!.quizHolder
    }

    /**
     * Relies on viewModel, so it must only run after onViewCreated has assigned it; otherwise the
     * lateinit access throws.
     */
    override fun onPurchaseRequested() {
        viewModel.analyticsGateway.trackAction("click_back_quiz_screen")
        viewModel.popScreenInteractor.openScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver at the end of onViewCreated, so the view model observes the
        // lifecycle only while a view exists.
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider keeps one instance per fragment, so the factory lambda runs only when
        // none exists yet; a recreated view gets the same view model back.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                app.ui.handlers.ViewModelFactory(this, 1).get() as QuizzesListViewModel
            }
        ).get(QuizzesListViewModel::class.java)
        viewBinding.ivBack.setOnClickListener { onPurchaseRequested() }
        viewBinding.ivCloseV2.setOnClickListener { onPurchaseRequested() }

        viewModel.booleanEvents.observe(viewLifecycleOwner) { isLoading ->
            viewBinding.loading.isVisible = isLoading
        }

        viewModel.stringEvents.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        // Two cards a row, each half the screen wide.
        viewModel.quizzes.observe(viewLifecycleOwner) { quizzes ->
            viewBinding.recyclerView.adapter =
                QuizAdapter(quizzes, FragmentClickHandler(this, 0), resources.displayMetrics.widthPixels / 2)
        }

        // The count is shown as plain text, for example 12 becomes "12".
        viewModel.quizzesCount.observe(viewLifecycleOwner) { count ->
            viewBinding.totalScore.text = count.toString()
        }

        // With the V2 redesign, the centered toolbar replaces the title and back arrow; ivCloseV2
        // keeps its click listener either way.
        val isRedesignV2 = isHomeRedesignV2()
        viewBinding.title.isVisible = !isRedesignV2
        viewBinding.ivBack.isVisible = !isRedesignV2
        viewBinding.newToolbarCentered.isVisible = isRedesignV2

        // Added after all observers are attached, so lifecycle-driven loads reach live observers.
        lifecycle.addObserver(viewModel)
    }
}
