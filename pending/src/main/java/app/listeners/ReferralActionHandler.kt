/*
 * Runs one of three callbacks chosen by kind. Kind 0 opens the referral details screen from a
 * ProfileFragment and returns Unit. Kind 1 returns the result of v0.f_2 called with the cast
 * target. Any other kind runs a delete of WorkProgress rows for the work spec id held in target.
 * Target and argument are cast for the chosen kind, so a mismatched pair throws
 * ClassCastException.
 */
package app.listeners

import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.ProfileFragment

class ReferralActionHandler(
    val kind: Int,
    val target: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as ProfileFragment
                val unit = p1 as Unit
                fragment.pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.REFERRAL_DETAILS
                )
                Unit
            }
            1 -> {
                val source = target as v0.b_2
                val state = p1 as e1.n0_2
                v0.f_2(source)
            }
            else -> {

              val workSpecId = target as String
              val sql = "DELETE from WorkProgress where work_spec_id=?"
              val connection = p1 as u6.b_2
              val statement = connection.T0(sql)
              // The finally block closes the statement even when a call inside try throws, and the
              // exception still propagates to the caller.
              try {
                  statement.B(1, workSpecId)
                  statement.O0()
              } finally {
                  statement.close()
              }
              Unit
            }
        }
    }
}
