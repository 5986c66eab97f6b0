package com.weldalio.android.presentation.view.fragments.onboardingd

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavArgs
import app.provider.ObjectProvider
import com.weldalio.android.presentation.viewmodel.DogLoverFirstOnBoardingDViewModel
import com.weldalio.android.presentation.viewmodel.DogParentFirstOnBoardingDViewModel
import com.weldalio.android.presentation.viewmodel.SecondOnBoardingDViewModel
import com.weldalio.android.presentation.viewmodel.SecondOnBoardingDViewModel.NavigationCommand as RoleCommand
import com.weldalio.android.presentation.viewmodel.WannabeDogParentFirstOnBoardingDViewModel
import com.weldalio.android.presentation.viewmodel.WannabeDogParentFirstOnBoardingDViewModel.NavigationCommand as WannabeCommand

/*
 * The parts of onboarding D's screens (another version's flow, which nothing opens): their
 * navigation arguments, view-model producers, click listeners and the observers of their steps.
 * Back leaves the screen; the screens that D goes on to have no destination in the navigation
 * graph (no route is added for them), so going on fails with the screen's name.
 */

private fun noRoute(screen: String): Nothing = throw IllegalStateException("No route to $screen")

private fun onboardingType(bundle: Bundle) = bundle.getString("onboardingType") ?: ""

/** The arguments of each D screen, as the navigation component reads them: the onboarding type. */
class DogLoverSharedViewModel(val onboardingType: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DogLoverSharedViewModel(onboardingType(bundle))
    }
}

class DogParentSharedViewModel(val onboardingType: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DogParentSharedViewModel(onboardingType(bundle))
    }
}

class SecondOnBoardingDFragmentArgs(val onboardingType: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SecondOnBoardingDFragmentArgs(onboardingType(bundle))
    }
}

class WannabeDogParentFirstOnBoardingDFragmentArgs(val onboardingType: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WannabeDogParentFirstOnBoardingDFragmentArgs(onboardingType(bundle))
    }
}

class DogLoverViewModelFactoryProvider(private val fragment: DogLoverFirstOnBoardingDFragment) :
    ObjectProvider<DogLoverFirstOnBoardingDViewModel> {
    override fun get() = DogLoverFirstOnBoardingDViewModel(
        fragment.prefs, fragment.analytics, fragment.router,
        (fragment.viewModelLazy.value as DogLoverSharedViewModel).onboardingType
    )
}

class DogParentViewModelFactoryProvider(private val fragment: DogParentFirstOnBoardingDFragment) :
    ObjectProvider<DogParentFirstOnBoardingDViewModel> {
    override fun get() = DogParentFirstOnBoardingDViewModel(
        fragment.analytics, (fragment.viewModelLazy.value as DogParentSharedViewModel).onboardingType
    )
}

class SecondOnBoardingDViewModelProducer(fragment: SecondOnBoardingDFragment) :
    ObjectProvider<SecondOnBoardingDViewModel> {
    override fun get() = SecondOnBoardingDViewModel()
}

class WannabeDogParentFirstOnBoardingDViewModelProducer(fragment: WannabeDogParentFirstOnBoardingDFragment) :
    ObjectProvider<WannabeDogParentFirstOnBoardingDViewModel> {
    override fun get() = WannabeDogParentFirstOnBoardingDViewModel()
}

/** Step one of the success screens is the screen before them, step two the one after. */
class DogLoverEventObserver(private val fragment: DogLoverFirstOnBoardingDFragment) :
    Observer<DogLoverFirstOnBoardingDViewModel.OnBoardingStep> {
    override fun onChanged(value: DogLoverFirstOnBoardingDViewModel.OnBoardingStep) {
        if (value is DogLoverFirstOnBoardingDViewModel.OnBoardingStep.StepOne) fragment.popScreenInteractor.popScreen()
        else noRoute("the dog lover's next onboarding D screen")
    }
}

class DogParentEventObserver(private val fragment: DogParentFirstOnBoardingDFragment) :
    Observer<DogParentFirstOnBoardingDViewModel.OnBoardingStep> {
    override fun onChanged(value: DogParentFirstOnBoardingDViewModel.OnBoardingStep) {
        if (value is DogParentFirstOnBoardingDViewModel.OnBoardingStep.StepOne) fragment.popScreenInteractor.popScreen()
        else noRoute("DogParentSecondOnBoardingD")
    }
}

class SecondOnBoardingDNavigationObserver(private val fragment: SecondOnBoardingDFragment) : Observer<RoleCommand> {
    override fun onChanged(value: RoleCommand) {
        if (value == RoleCommand.BACK) fragment.popScreenInteractor.popScreen()
        else noRoute("the onboarding D screen of $value")
    }
}

class WannabeDogParentFirstOnBoardingDNavigationObserver(private val fragment: WannabeDogParentFirstOnBoardingDFragment) :
    Observer<WannabeCommand> {
    override fun onChanged(value: WannabeCommand) {
        if (value == WannabeCommand.BACK) fragment.popScreenInteractor.popScreen()
        else noRoute("the onboarding D screen of $value")
    }
}

class DogLoverContinueClickListener(private val fragment: DogLoverFirstOnBoardingDFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.stepEvents.value = DogLoverFirstOnBoardingDViewModel.OnBoardingStep.StepTwo.instance
    }
}

class DogLoverBackClickListener(private val fragment: DogLoverFirstOnBoardingDFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.stepEvents.value = DogLoverFirstOnBoardingDViewModel.OnBoardingStep.StepOne.instance
    }
}

class DogParentContinueClickListener(private val fragment: DogParentFirstOnBoardingDFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.stepEvents.value = DogParentFirstOnBoardingDViewModel.OnBoardingStep.StepTwo.instance
    }
}

class DogParentBackClickListener(private val fragment: DogParentFirstOnBoardingDFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.stepEvents.value = DogParentFirstOnBoardingDViewModel.OnBoardingStep.StepOne.instance
    }
}

/** Each card of the role choice posts its command. */
open class SecondOnBoardingDClickListener(private val fragment: SecondOnBoardingDFragment, private val command: RoleCommand) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.navigationCommands.value = command
    }
}

class SecondOnBoardingDPuppyParentClickListener(fragment: SecondOnBoardingDFragment) :
    SecondOnBoardingDClickListener(fragment, RoleCommand.PUPPY_PARENT)

class SecondOnBoardingDAdultClickListener(fragment: SecondOnBoardingDFragment) :
    SecondOnBoardingDClickListener(fragment, RoleCommand.ADULT)

class SecondOnBoardingDWannabeDogParentClickListener(fragment: SecondOnBoardingDFragment) :
    SecondOnBoardingDClickListener(fragment, RoleCommand.WANNABE_DOG_PARENT)

class SecondOnBoardingDDogParentClickListener(fragment: SecondOnBoardingDFragment) :
    SecondOnBoardingDClickListener(fragment, RoleCommand.DOG_PARENT)

class SecondOnBoardingDBackClickListener(fragment: SecondOnBoardingDFragment) :
    SecondOnBoardingDClickListener(fragment, RoleCommand.BACK)

open class WannabeDogParentFirstOnBoardingDClickListener(
    private val fragment: WannabeDogParentFirstOnBoardingDFragment,
    private val command: WannabeCommand,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.navigationCommands.value = command
    }
}

class WannabeDogParentFirstOnBoardingDPuppyClickListener(fragment: WannabeDogParentFirstOnBoardingDFragment) :
    WannabeDogParentFirstOnBoardingDClickListener(fragment, WannabeCommand.PUPPY)

class WannabeDogParentFirstOnBoardingDAdoptedDogClickListener(fragment: WannabeDogParentFirstOnBoardingDFragment) :
    WannabeDogParentFirstOnBoardingDClickListener(fragment, WannabeCommand.ADOPTED_DOG)

class WannabeDogParentFirstOnBoardingDBackClickListener(fragment: WannabeDogParentFirstOnBoardingDFragment) :
    WannabeDogParentFirstOnBoardingDClickListener(fragment, WannabeCommand.BACK)
