/*
 * Shows a list of program tips with a close button. onViewCreated obtains ProgramTipsViewModel
 * through a factory, sends its content items to TipsListCallback and wires the close button. It
 * then registers the view model as a lifecycle observer, which onDestroyView removes again.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import app.challenges.ProgramTipsViewModel
import app.challenges.ViewModelFactory as ProgramTipsViewModelProvider
import app.challenges.ResultConsumer
import app.challenges.TipsListCallback
import app.challenges.VideoFullScreenClickListener
import com.weldalio.android.R
import com.weldalio.android.databinding.ProgramTipsFragmentBinding
import app.challenges.ProgramTipsLazyInit
import app.listeners.BaseScreenFragment

class ProgramTipsFragment : BaseScreenFragment(R.layout.program_tips_fragment) {

    val viewBinding by viewBinding(ProgramTipsFragmentBinding::bind)
    /**
     * Computed once, on first read, by ProgramTipsLazyInit given this fragment.
     */
    val screenData by lazy(ProgramTipsLazyInit(1, this))

    /**
     * Set in onViewCreated and read in onDestroyView.
     */
    private lateinit var viewModel: ProgramTipsViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(viewModelStore, ViewModelFactory(
            { ProgramTipsViewModelProvider(this, 0).get() as ProgramTipsViewModel }, ResultConsumer(0)
        ), defaultViewModelCreationExtras).get(ProgramTipsViewModel::class.java)

        // Observed on the view's lifecycle, so the list callback stops when the view is destroyed.
        viewModel.contentItems.observe(
            viewLifecycleOwner,
            TipsListCallback(this)
        )
        viewBinding.ivClose.setOnClickListener(VideoFullScreenClickListener(0, this))

        // The observer is added only after the list observer and close listener are set up.
        lifecycle.addObserver(viewModel)
    }
}
