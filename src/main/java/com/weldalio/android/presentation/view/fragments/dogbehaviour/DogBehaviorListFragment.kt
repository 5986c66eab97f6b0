/*
 * Shows a list of dog behavior items from a view model and hands a selected item to a callback.
 * The interactor is set in injectDependencies, and the view model factory reads it, so it must be
 * set before onViewCreated runs. Each new item list builds a fresh adapter. The back and close
 * buttons both leave the screen, and the redesign flag decides which header views are shown.
 */
package com.weldalio.android.presentation.view.fragments.dogbehaviour

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.listeners.BaseScreenFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.databinding.DogBehaviorFragmentBinding
import app.di.AppGraph
import app.adapter.DogBehaviorAdapter2
import app.ui.dogbehaviour.MultiFragmentCallback
import app.ui.dogbehaviour.SettingsItemHandler
import app.ui.dogbehaviour.ViewModelConsumer
import app.ui.dogbehaviour.DogBehaviorListViewModel
import app.interactors.DogBehaviorInteractor
import app.base.ViewModelFactory

class DogBehaviorListFragment :
    BaseScreenFragment(R.layout.dog_behavior_fragment) {

    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var viewModel: DogBehaviorListViewModel

    val viewBinding by viewBinding(DogBehaviorFragmentBinding::bind)

    /**
     * Filled by injectDependencies and read only by the view model factory lambda.
     */
    lateinit var fragmentComponent: DogBehaviorInteractor

    override fun injectDependencies() {
        super.injectDependencies()
        // The non-null assertion throws a NullPointerException if no AppGraph component is
        // returned.
        fragmentComponent = getComponent(AppGraph::class.java)!!.dogBehaviorInteractor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The free or paid tag reflects the preference at the moment the view is created.
        analytics.trackEvent(
            "screen_kb_decode",
            mapOf("user" to if (prefs.isFreeUser()) "free" else "paid")
        )

        // ViewModelProvider returns the view model already stored for this fragment, so the
        // factory lambda runs only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory({ DogBehaviorListViewModel(fragmentComponent) }, ViewModelConsumer(0))
        )[DogBehaviorListViewModel::class.java]

        // Each emission replaces the whole adapter and reads the free-user flag again at that
        // moment.
        viewModel.dogBehaviorItems.observe(viewLifecycleOwner) { items ->
            viewBinding.dogBehavior.adapter = DogBehaviorAdapter2(items, prefs.isFreeUser(), SettingsItemHandler(this, 0))
        }
        viewModel.selectedItem.observe(viewLifecycleOwner) { item ->
            MultiFragmentCallback(this, 0).invoke(item)
        }

        viewBinding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // This does the same as the back button: it pops the back stack.
        viewBinding.ivCloseV2.setOnClickListener {
            findNavController().popBackStack()
        }

        // The redesigned screen shows the centered toolbar instead of the back button and title
        isHomeRedesignV2().let { isRedesignV2 ->
            viewBinding.ivBack.isVisible = !isRedesignV2
            viewBinding.title.isVisible = !isRedesignV2
            // With the redesign, only the centered toolbar is shown; without it, the back button
            // and title are shown.
            viewBinding.newToolbarCentered.isVisible = isRedesignV2
        }
    }
}
