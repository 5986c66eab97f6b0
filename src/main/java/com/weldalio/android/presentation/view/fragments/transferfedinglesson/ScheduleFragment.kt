/*
 * Shows a lesson's feeding schedule as a list and closes the screen on any event from its view
 * model. The rows come from the ScheduleScreenData this screen was opened with. The view model is
 * registered as a lifecycle observer from view creation until the view is destroyed.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import app.adapter.ScheduleAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ViewModelFactory
import com.weldalio.android.databinding.ScheduleFragmentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import app.zenbenix.ScheduleScreenData
import app.listeners.BaseScreenFragment

class ScheduleFragment : BaseScreenFragment(R.layout.schedule_fragment) {

    lateinit var viewModel: FeedingResultStateViewModel

    private val viewBinding by viewBinding(ScheduleFragmentBinding::bind)
    /**
     * The screen must be opened with ScheduleScreenData. Any other data makes this cast throw on
     * first use.
     */
    private val scheduleData: ScheduleScreenData by lazy { getScreenData() as ScheduleScreenData }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                FeedingResultStateViewModel()
            }
        ).get(FeedingResultStateViewModel::class.java)
        with(viewModel) {
            // Dismiss is the only event: the schedule closes.
            uiEvents.observe(viewLifecycleOwner) { popScreenInteractor.popScreen() }

            viewBinding.ivBack.setOnClickListener {
                findNavController().navigateUp()
            }

            // This is paired with the removal in onDestroyView, so the view model observes only
            // while this view exists.
            lifecycle.addObserver(this)
        }

        scheduleData.scheduleItems.let {
            viewBinding.list.layoutManager = LinearLayoutManager(context)
            viewBinding.list.setHasFixedSize(true)
            viewBinding.list.adapter = ScheduleAdapter(
                list = it,
                scheduleTitle = getString(R.string.schedule),
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }
}
