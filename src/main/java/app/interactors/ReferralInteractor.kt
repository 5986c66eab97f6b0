package app.interactors

import app.repository.RemoteConfigService

class ReferralInteractor(
    private val referralRepository: RemoteConfigService,
) {
    /**
     * Passes firstName, then referralLink, to updateReferralData and returns its result.
     */
    suspend fun sendReferral(firstName: String, referralLink: String) = referralRepository.updateReferralData(firstName, referralLink)
}
