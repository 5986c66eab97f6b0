/*
 * Callback whose meaning depends on action. With 0 it records an analytics action and opens an
 * email draft to the affiliate program, showing a snackbar when no app can handle it. With any
 * other value it opens the challenge post screen with animation, built from a pair of strings.
 * Owner and argument are cast to the types each branch needs, so a mismatched pairing throws
 * ClassCastException.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.EarnMoneyWeldaLioFragment
import com.weldalio.android.presentation.view.fragments.challengedetail.ChallengeDetailFragment
import app.helpers.AppUtils
import app.navigation.OnboardingStep
import app.evmelor.EvmeLorScreenData
import app.viewmodel.EventViewModel

class AffiliateActionHandler(
    val owner: BaseScreenFragment,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val fragment = owner as EarnMoneyWeldaLioFragment
                val event = p1 as EventViewModel.Event
                // A Dismiss event is logged as the affiliate button click, and any other event as
                // the email click.
                val actionName = if (event == EventViewModel.Event.Dismiss) {
                    "click_profile_affilate_button"
                } else {
                    "click_profile_affilate_email"
                }
                fragment.analytics.trackAction(actionName)
                val intent = Intent(Intent.ACTION_VIEW)
                // FLAG_ACTIVITY_NEW_TASK starts the handling mail app in its own task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = Uri.parse("mailto:affiliates@company.example?subject=Join Affiliate Program")
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    AppUtils.showSnackbar(
                        fragment.requireView(),
                        fragment.getString(R.string.add_comment_error)
                    )
                }
            }
            else -> {
                val fragment = owner as ChallengeDetailFragment
                // p1 must be a Pair of two Strings, passed in the same order to
                // EvmeLorScreenData.
                val pair = p1 as Pair<*, *>
                fragment.pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.CHALLENGE_POST,
                    EvmeLorScreenData(pair.first as String, pair.second as String)
                )
            }
        }
    }
}
