/*
 * Shows the health care list screen, logs where it was opened from and switches between two
 * toolbars for the old and redesigned home. A HealthCareListViewModel built from the injected
 * HealthCareHolder emits item events and a selected item. Each emission goes to a handler built
 * around this fragment. Taps reach onItemClicked, which saves the content's state before telling
 * the view model which item was picked.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.HealthCareListFragmentBinding
import com.weldalio.android.models.domain.HealthCareItem
import app.base.ViewModelFactory as FactoryHelper
import app.challenges.ResultConsumer
import app.listeners.HealthCareScreenData
import app.ui.holders.MultiActionCallback
import app.di.AppGraph
import app.interactors.HealthCareHolder
import app.listeners.BaseScreenFragment
import app.listeners.HealthCareListSetup
import app.viewmodel.HealthCareListViewModel

class HealthCareListFragment : BaseScreenFragment(R.layout.health_care_list_fragment) {

    /**
     * Lazy, so it is read only after the screen data is attached; the cast throws if the screen
     * was opened with other data.
     */
    private val navArgs by lazy { getScreenData() as HealthCareScreenData }
    val viewBinding by viewBinding(HealthCareListFragmentBinding::bind)

    lateinit var healthCareProvider: HealthCareHolder

    lateinit var viewModel: HealthCareListViewModel

    override fun injectDependencies() {
        super.injectDependencies()

        healthCareProvider = getComponent(AppGraph::class.java)!!.healthCareHolder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackScreen("screen_health_care", mapOf("from" to navArgs.from))

        if (isHomeRedesignV2()) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
            viewBinding.llToolbarA.visibility = View.GONE
            viewBinding.llToolbarB.visibility = View.VISIBLE
        } else {
            viewBinding.llToolbarB.visibility = View.GONE
            viewBinding.llToolbarA.visibility = View.VISIBLE
        }

        // The lambda builds the view model from the injected provider, so injectDependencies must
        // have run before onViewCreated.
        val factory = FactoryHelper(
            {
                HealthCareListViewModel(
                    healthCareProvider = healthCareProvider,
                    analytics = analytics,
                )
            },
            ResultConsumer(1)
        )
        viewModel = ViewModelProvider(
            this,
            factory
        )[HealthCareListViewModel::class.java]

        viewModel.itemEvents.observe(viewLifecycleOwner) { HealthCareListSetup(this)(it) }

        viewModel.selectedItem.observe(viewLifecycleOwner) { MultiActionCallback(1, this)(it) }

        // The two back icons, one per toolbar, both go through the activity's back dispatcher, so
        // registered back callbacks still apply.
        viewBinding.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        viewBinding.ivBackNew.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Saving first means the list position is stored before any screen that the selection leads to
     * takes over.
     */
    fun onItemClicked(item: HealthCareItem) {
        viewModel.saveState(viewBinding.content)
        viewModel.selectItem(item)
    }

    /** A tap on a card of either list adapter. */
    fun onHealthCareItemClick(item: HealthCareItem) = onItemClicked(item)
}
