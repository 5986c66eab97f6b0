/*
 * Shows the store list screen. injectDependencies takes the stores holder and connectivity and
 * resource services from the components. onViewCreated then logs the screen and chooses one of two
 * toolbars. It builds a StoreListViewModel from the stores holder and routes its LiveData to
 * handlers that receive this fragment and a numeric code. Click listeners for the back buttons and
 * the retry button are built the same way.
 */
package com.weldalio.android.presentation.view.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
import com.weldalio.android.databinding.StoreListFragmentBinding
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.ScreenAnimationNavigator
import app.interactors.StoresHolder
import app.listeners.BaseScreenFragment
import app.presentation.actions.ClickHandler
import app.presentation.actions.MultiActionHandler
import app.purchase.CoachingOfferClickListener
import app.purchase.ContinueClickListener
import app.purchase.FragmentClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewmodel.StoreListViewModel
import com.weldalio.android.R

class StoreListFragment : BaseScreenFragment(R.layout.store_list_fragment) {
    val binding: StoreListFragmentBinding by viewBinding(StoreListFragmentBinding::bind)

    companion object {
        /** The binding delegate's property, which the screen's click listeners read. */
        val properties = arrayOf<kotlin.reflect.KProperty<*>>(StoreListFragment::binding)
    }

    lateinit var storeRouter: StoresHolder

    lateinit var connectionUtils: NetworkMonitor

    lateinit var resourceManager: ResourceProvider
    /**
     * A getter, so each read returns the current pushScreenInteractor rather than a stored copy.
     */
    val screenRouter: ScreenAnimationNavigator get() = pushScreenInteractor
    lateinit var viewModel: StoreListViewModel


    override fun injectDependencies() {
        super.injectDependencies()

        // Inside apply, storesHolder resolves against the AppGraph. The !! throws if that
        // component is absent.
        getComponent(AppGraph::class.java)!!.apply {
            storeRouter = storesHolder
        }

        connectionUtils = getComponent(ServiceProvider::class.java)!!.connectivityChecker
        resourceManager = getComponent(ServiceProvider::class.java)!!.resourceManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("screen_store")

        // Exactly one toolbar ends up visible. Only the redesign branch also changes the
        // background colour.
        if (isHomeRedesignV2()) {
            view.setBackgroundColor(requireContext().getColor(R.color.onboarding_bg))
            binding.llToolbarA.isVisible = false
            binding.llToolbarB.isVisible = true
        } else {
            binding.llToolbarB.isVisible = false
            binding.llToolbarA.isVisible = true
        }

        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                {
                    StoreListViewModel(storeRouter)
                },
                { }
            )
        ).get(StoreListViewModel::class.java)

        // Both LiveData observers are bound to viewLifecycleOwner and stop once the view is
        // destroyed.
        viewModel.storeItems.observe(viewLifecycleOwner, MultiActionHandler(5, this))
        viewModel.selectedStoreEvent.observe(viewLifecycleOwner, ClickHandler(this, 4))

        binding.ivBack.setOnClickListener(CoachingOfferClickListener(this, 1))
        binding.ivBackNew.setOnClickListener(ContinueClickListener(this, 1))
        // The retry button lives in the included internetError layout.
        binding.internetError.retryButton.setOnClickListener(FragmentClickListener(this, 1))
    }
}
