/*
 * Resolves the feeding plan inside doWork and posts it to events as Ready.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

fun PreparingResultViewModel.handlePaywallResult() = doWork {
    val resultPlan = feedingPlanInteractor.resolvePlan()
    events.value = PreparingResultViewModel.PreparingState.Ready(resultPlan)
}
