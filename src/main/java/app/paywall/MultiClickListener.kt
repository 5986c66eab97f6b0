/*
 * Routes a click by the integer kind to one of four actions, casting target to the type that kind
 * expects. Any kind above 2 invokes target as an ActionCallback.
 */
package app.paywall

import android.view.View
import app.adapter.ActionCallback
import app.search.SearchFieldController
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramArticleDetailsFragment

class MultiClickListener(
    private val kind: Int,
    target: Any
) : View.OnClickListener {
    private val target: Any

    init {
        this.target = target
    }

    override fun onClick(v: View) {
        when(kind) {
           0 -> (target as OnboardingTPurchaseFragment).viewModel.onTwoButtonTrialClicked()
           1 -> (target as ProgramArticleDetailsFragment).viewBinding.overlayLayout.root.visibility = View.GONE
           2 -> {
               // Does nothing when the controller has no edit text. Focus moves to the field only
               // if the clicked view holds focus, and refreshState runs after the text is cleared.
               val controller = target as SearchFieldController
               val editText = controller.editText
               if (editText != null) {
                   val text = editText.text
                   if (v.hasFocus()) {
                       editText.requestFocus()
                   }
                   text?.clear()
                   controller.refreshState()
               }
           }
           else -> (target as ActionCallback)()
        }

    }
}
