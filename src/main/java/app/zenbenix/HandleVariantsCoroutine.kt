/*
 * Suspends while the interactor stores the chosen variant's meal window, passing 4 as the second
 * argument, then runs the completion callback.
 */
package app.zenbenix

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedFoodQuestionViewModel

internal class HandleVariantsCoroutine(
    private val viewModel: FeedFoodQuestionViewModel,
    private val variantId: Int,
    private val onDone: () -> Unit
) {

    suspend fun handleVariants() {
        viewModel.feedingPlanInteractor.setMealWindow(variantId, 4)
        onDone()
    }

}
