package com.weldalio.android.presentation.view.fragments.firstsession

import app.listeners.BaseScreenFragment
import app.navigation.Keyed
import app.navigation.OnboardingStep
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency

/** The second-day lesson's way out: back, or on to a step, through the screen's navigators. */
class ProductsUseCaseComponent private constructor(val paywallRouter: ProductsUseCaseDependency) {
    companion object {
        fun getComponent(screen: BaseScreenFragment) = ProductsUseCaseComponent(FirstSession2Routes(screen))
    }
}

/** The second-day lesson's way on once the day is done. */
class FirstSession2DayUseCaseComponent private constructor(val day2CompletionRouter: UseCaseDependency) {
    companion object {
        fun getComponent(screen: BaseScreenFragment) = FirstSession2DayUseCaseComponent(FirstSession2Routes(screen))
    }
}

private class FirstSession2Routes(private val screen: BaseScreenFragment) : ProductsUseCaseDependency, UseCaseDependency {
    override fun navigate(target: OnboardingStep) = open(target)
    override fun navigate(target: OnboardingStep, args: Any?) = screen.pushScreenInteractor.openScreen(target, args as? Keyed)
    override fun navigateTo(target: OnboardingStep) = open(target)
    override fun open(target: OnboardingStep) = screen.pushScreenInteractor.openScreen(target)
    override fun showSpecialOffer(target: OnboardingStep) = open(target)
    override fun close() = screen.closeAppInteractor.close()
    override fun goBack() = screen.popScreenInteractor.back()
}
