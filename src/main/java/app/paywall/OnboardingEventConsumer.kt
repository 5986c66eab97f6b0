/*
 * For id 0 it casts the value to OnboardingPaywallViewModel and calls loadComments; any other id
 * only casts it.
 */
package app.paywall

import app.challenges.PaidChallengeDescriptionViewModel
import androidx.core.util.Consumer

class OnboardingEventConsumer(private val id: Int) : Consumer<Any> {

  override
  fun accept(v: Any) {
    when (id) {
      0 -> (v as OnboardingPaywallViewModel).loadComments()
      else -> v as PaidChallengeDescriptionViewModel
    }
  }
}
