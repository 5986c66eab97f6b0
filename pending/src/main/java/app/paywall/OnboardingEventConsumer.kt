package app.paywall

import app.challenges.PaidChallengeDescriptionViewModel
import r4.a_2

class OnboardingEventConsumer(private val id: Int) : a_2 {

  override
  fun accept(v: Any) {
    // Any id other than 0 only casts v and calls nothing.
    when (id) {
      0 -> (v as OnboardingPaywallViewModel).loadComments()
      else -> v as PaidChallengeDescriptionViewModel
    }
  }
}
