package app.interactors

import app.repository.RemoteConfigService

class ReferralInteractor(
    private val referralRepository: RemoteConfigService,
) {
    /**
     * Passes firstName, then referralLink, to fetchConfig and returns its result.
     */
    suspend fun sendReferral(firstName: String, referralLink: String) = referralRepository.fetchConfig(firstName, referralLink)
}
