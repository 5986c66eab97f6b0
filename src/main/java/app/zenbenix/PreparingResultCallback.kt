/*
 * Reacts to a result returned to the preparing screen. On success it syncs the feeding plan inside
 * doWork and then runs TrainingScreenData. A failed purchase goes to handlePaywallResult instead.
 */
package app.zenbenix

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.handlePaywallResult
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.PreparingResultFragment
import app.navigation.Identifiable
import app.navigation.ResultCallback
import app.paywall2.PurchaseResult
import work.TrainingScreenData

class PreparingResultCallback(
    private val fragment: PreparingResultFragment
) : ResultCallback {
    override fun onResult(result: Identifiable) {
        val purchaseResult = result as? PurchaseResult
        // Any result that is not a PurchaseResult counts as success, and so does a PurchaseResult
        // whose success is true.
        val isSuccess = purchaseResult?.success ?: true

        val viewModel = fragment.viewModel
        if (isSuccess) {
            val onDone = TrainingScreenData(1, viewModel)
            viewModel.doWork {
                viewModel.feedingPlanInteractor.sync()
                onDone()
            }
        } else {
            viewModel.handlePaywallResult()
        }
    }
}
