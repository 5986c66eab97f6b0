/*
 * Returns whatever observeFlag gives for canIncludePaywall, passed on unchanged.
 */
package app.interactors

import app.repository.FlagFlowSource

class PuppyFaqInteractor(
    private val puppyFAQRepository: FlagFlowSource
) {

    suspend fun fetchPuppyFaq(canIncludePaywall: Boolean) = puppyFAQRepository.observeFlag(canIncludePaywall)
}
