package app.challenges

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the program's level again (its items, description rows and start button), as the screen
 * does each time it starts and after a purchase result. The second argument is the continuation
 * slot that callers pass as null.
 */
class FindChallengeRangeTask(
    private val viewModel: PaidChallengeDescriptionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadDescriptionInfo()
    }
}
