package com.weldalio.android.presentation.view.fragments.firstsession

import com.weldalio.android.presentation.view.fragments.onboardingdeeplinks.DeeplinkRouter
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency

/**
 * The second-day lesson's way out (back, or on to a step): the router of the other versions'
 * steps, over the navigator of the activity that hosts them.
 */
object ProductsUseCaseComponent {
    @JvmStatic
    fun getComponent() = this
    val paywallRouter: ProductsUseCaseDependency get() = DeeplinkRouter.router
}

/** The second-day lesson's way on once the day is done, through the same router. */
object FirstSession2DayUseCaseComponent {
    @JvmStatic
    fun getComponent() = this
    val day2CompletionRouter: UseCaseDependency get() = DeeplinkRouter.router
}
