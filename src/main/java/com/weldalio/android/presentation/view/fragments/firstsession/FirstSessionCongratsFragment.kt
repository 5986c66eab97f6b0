/*
 * Shows the first-session congratulations step. Injection takes an unlock executor and a resource
 * provider from two components. onViewCreated then builds the view model through a factory lambda,
 * watches its title, description and subtitle for the lifetime of the view, and sets click
 * listeners on three views. It also registers the view model with the fragment lifecycle until
 * onDestroyView. onPurchaseRequested passes control to showCompletionResult, so onViewCreated must
 * have run first.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import app.di.AppGraph
import app.di.ServiceProvider
import app.presentation.bindings.FragmentClickListener
import app.presentation.bindings.UiCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import app.interactors.UnlockStepExecutor
import com.weldalio.android.R
import app.lanvolor.FragmentCallback
import app.firstsession.CongratsContinueClickListener
import app.firstsession.CongratsFeedbackClickListener
import app.firstsession.CongratsStateObserver
import app.firstsession.FirstSessionCongratsViewModel
import app.firstsession.FragmentDependencyProvider
import app.firstsession.FragmentActionFunction
import app.base.ViewModelFactory
import app.analytics.ResourceProvider
import com.weldalio.android.databinding.FirstSessionCongratsFragmentBinding
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseScreenFragment

class FirstSessionCongratsFragment : BaseScreenFragment(R.layout.first_session_congrats_fragment) {

    val viewBinding: FirstSessionCongratsFragmentBinding by viewBinding(FirstSessionCongratsFragmentBinding::bind)
    /**
     * This is a plain alias, so both names read the same delegate.
     */
    val binding get() = viewBinding

    /**
     * This is a Lazy object, not a delegated property: getScreenData runs once, on the first read
     * of its value.
     */
    val lazyScreenData = lazy { getScreenData() }

    lateinit var viewModel: FirstSessionCongratsViewModel
    lateinit var online: ResourceProvider
    lateinit var unlockStepExecutor: UnlockStepExecutor

    override fun injectDependencies() {
        super.injectDependencies()

        // Both lookups use !!, so injection throws a NullPointerException if either component is
        // missing.
        val fragmentHolder = getComponent(ServiceProvider::class.java)!!
        val appGraph = getComponent(AppGraph::class.java)!!

        unlockStepExecutor = appGraph.firstSessionLessonProvider
        online = fragmentHolder.resourceManager
    }

    override fun onPurchaseRequested() {
        viewModel.showCompletionResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda only runs when the store holds no FirstSessionCongratsViewModel yet, and its
        // cast throws a ClassCastException if the provider returns any other type.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                { FragmentDependencyProvider(this, 0).get() as FirstSessionCongratsViewModel },
                CongratsStateObserver()
            ),
            defaultViewModelCreationExtras
        )[FirstSessionCongratsViewModel::class.java]

        // Observers tied to viewLifecycleOwner are dropped automatically when the view is
        // destroyed, unlike the lifecycle observer that is removed by hand.
        viewModel.title.observe(viewLifecycleOwner, FragmentCallback(this, 1)::invoke)
        viewModel.description.observe(viewLifecycleOwner, UiCallback(2, this)::invoke)
        viewModel.subtitle.observe(viewLifecycleOwner, FragmentActionFunction(this, 0)::invoke)
        with(viewBinding) {
            // Inside with, this refers to the binding, so the labeled this is needed to pass the
            // fragment.
            button.setOnClickListener(CongratsFeedbackClickListener(this@FirstSessionCongratsFragment))
            closeText.setOnClickListener(FragmentClickListener(this@FirstSessionCongratsFragment, 1))
            imageView.setOnClickListener(CongratsContinueClickListener(this@FirstSessionCongratsFragment))
        }

        lifecycle.addObserver(viewModel)
    }
}
