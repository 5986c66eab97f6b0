package app.repository

import app.resource.Resource

interface RemoteConfigService {
    suspend fun updateReferralData(referral: String, playerId: String): Resource<Unit>
}
