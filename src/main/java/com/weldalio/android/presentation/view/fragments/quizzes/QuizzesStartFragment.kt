/*
 * Shows a quiz start screen by reading QuizStartScreenData from the fragment arguments and
 * building a QuizzesStartViewModel with push and pop interactors and analytics. It then binds the
 * title, the subtitle and an image URL loaded through Glide. The back icon and the start button
 * delegate to listener objects. A purchase request logs an analytics event and then pops the
 * screen.
 */
package com.weldalio.android.presentation.view.fragments.quizzes

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.listeners.BaseScreenFragment
import app.quizzes.ActionClickListener
import app.helpers.AppUtils
import com.bumptech.glide.Glide
import app.quizzes.QuizzesStartBackClickListener
import app.quizzes.QuizStartScreenData
import app.quizzes.QuizzesStartViewModel
import com.weldalio.android.R
import com.weldalio.android.databinding.QuizzesStartFragmentBinding

class QuizzesStartFragment : BaseScreenFragment(R.layout.quizzes_start_fragment) {
    val binding by viewBinding(QuizzesStartFragmentBinding::bind)
    lateinit var viewModel: QuizzesStartViewModel

    private val args by lazy {
        // Throws if the fragment has no arguments or if the key holds no parcelable.
        requireArguments().getParcelable<QuizStartScreenData>("QuizzesStartScreenData")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory { QuizzesStartViewModel(args, pushScreenInteractor, popScreenInteractor, analytics) })[QuizzesStartViewModel::class.java]
        binding.ivBack.setOnClickListener(QuizzesStartBackClickListener(this@QuizzesStartFragment))
        binding.btnStart.setOnClickListener(ActionClickListener(this@QuizzesStartFragment, 0))
        viewModel.title.observe(viewLifecycleOwner) { binding.tvTitle.text = it }
        viewModel.subtitle.observe(viewLifecycleOwner) { binding.txCongratulationText.text = it }
        viewModel.imageUrl.observe(viewLifecycleOwner) {
            // requireContext is safe to call here because this observer only fires while the view
            // lifecycle is active.
            Glide.with(requireContext()).load(it).apply(AppUtils.imageRequestOptions(requireContext())).into(binding.imgCongratulation)
        }
        lifecycle.addObserver(viewModel)
    }

    override fun onPurchaseRequested() {
        // The event is tracked before the pop, so it is recorded while this screen is still
        // current.
        viewModel.analyticsGateway.trackEvent("click_back_quiz_description")
        viewModel.popScreenInteractor.openScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observer added in onViewCreated, which keeps the two calls balanced across
        // view recreations.
        lifecycle.removeObserver(viewModel)
    }
}
