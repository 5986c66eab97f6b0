/*
 * Sends a view click to one of three targets chosen by clickType: 0 starts a trial on an
 * ExpensiveOfferFragment's view model, 1 calls targetInstance as a no-argument function and
 * ignores its result, and any other value opens the PROFILE step from a KnowledgeFragment. A
 * target of the wrong type throws ClassCastException.
 */
package app.purchase

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.knowledge.KnowledgeFragment
import com.weldalio.android.presentation.view.fragments.purchase.ExpensiveOfferFragment

class ClickActionListener(
    private val clickType: Int,
    private val targetInstance: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                (targetInstance as ExpensiveOfferFragment).apply {
                    viewModel.purchaseTrial()
                }
            }
            1 -> {
                val action = targetInstance as Function0<*>
                action.invoke()
            }
            else -> {
                (targetInstance as KnowledgeFragment).apply {
                    viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROFILE)
                }
            }
        }
    }
}
