/*
 * Suspends while the interactor stores the chosen variant's meal window, with 2 as the second
 * argument, then calls the completion callback.
 */
package app.zenbenix

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.SterilizationQuestionViewModel

internal class SpayedVariantsCoroutine(
    private val viewModel: SterilizationQuestionViewModel,
    private val variantId: Int,
    private val onDone: () -> Unit
) {

    suspend fun handleVariants() {
        viewModel.feedingPlanInteractor.setMealWindow(variantId, 2)
        onDone()
    }

}
