/*
 * Shows a static screen about wet food whose only action is the close button, which pops the
 * screen. It builds a LessonEventViewModel through a ViewModelFactory, observes its events without
 * acting on any of them, and keeps the view model as an observer of the fragment lifecycle from
 * onViewCreated until onDestroyView.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.AboutFoodWetFragmentBinding
import app.base.ViewModelFactory

class AboutWetFoodFragment : BaseScreenFragment(R.layout.about_food_wet_fragment) {

    private val viewBinding: AboutFoodWetFragmentBinding by viewBinding(AboutFoodWetFragmentBinding::bind)

    internal lateinit var viewModel: LessonEventViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                LessonEventViewModel()
            },
        )[LessonEventViewModel::class.java]

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, while the
        // when with only an else branch ignores every event.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                else -> {}
            }
        }
        viewBinding.ivClose.setOnClickListener {
            popScreenInteractor.popScreen()
        }
        // The fragment lifecycle is used, so the removal in onDestroyView is what limits the
        // callbacks to the time a view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
