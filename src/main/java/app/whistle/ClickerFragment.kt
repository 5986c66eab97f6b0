/*
 * Hosts the clicker screen. Dependencies come from the AppGraph and ServiceProvider components. On
 * view creation it builds a ClickerViewModel through a factory and wires three clickable views to
 * listener objects. Results come back through two observed SingleLiveEvents: selectedOption goes
 * to FragmentResultHandler and navigationEvents to FragmentEventHandler. Listeners such as
 * SoundChoiceListener read the public viewModel field, which is lateinit, so it must only be read
 * after onViewCreated has run.
 */
package app.whistle

import by.kirich1409.viewbindingdelegate.viewBinding
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.ResourceProvider
import app.base.ViewModelFactory
import app.di.AppGraph
import app.di.ServiceProvider
import app.interactors.WhistleClickerInteractor
import app.listeners.BaseScreenFragment
import app.onboarding2.OnboardingViewModelFactory
import app.onboarding4.SecondOnboardingClickListener
import app.quizzes.BackClickListener
import app.quizzes.FragmentEventHandler
import app.quizzes.FragmentResultHandler
import app.quizzes.OnboardingClickListener
import com.weldalio.android.R
import com.weldalio.android.databinding.ClickerFragmentBinding

class ClickerFragment(
) : BaseScreenFragment(R.layout.clicker_fragment) {

    private val viewBinding by viewBinding(ClickerFragmentBinding::bind)
    lateinit var viewModel: ClickerViewModel
    lateinit var whistleInteractor: WhistleClickerInteractor
    lateinit var resourceManager: ResourceProvider

    override fun injectDependencies() {
        super.injectDependencies()
        // The !! throws when no AppGraph component is found, so a missing component fails here
        // instead of leaving the lateinit field unset.
        whistleInteractor = getComponent(AppGraph::class.java)!!.whistleClickerInteractor
        resourceManager = getComponent(ServiceProvider::class.java)!!.resourceManager
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory(OnboardingViewModelFactory(this, 2)))
            .get(ClickerViewModel::class.java)
        viewBinding.clicker.requestFocus()
        viewBinding.clicker.setOnClickListener(SecondOnboardingClickListener(this, 1))
        viewBinding.ivInfo.setOnClickListener(BackClickListener(this, 1))
        viewBinding.ivSound.setOnClickListener(OnboardingClickListener(this, 2))
        viewModel.selectedOption.observe(viewLifecycleOwner, Observer(FragmentResultHandler(this, 2)))
        // Builds a new FragmentEventHandler(this, 4) for every event and invokes it with that
        // event.
        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer { FragmentEventHandler(this, 4)(it) })
    }


}
