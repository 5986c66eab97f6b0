/*
 * Sends a referral between two users to the API through WeldaLioApiMapper and reports the outcome
 * as a Resource.
 */
package app.repository2

import com.weldalio.android.models.data.ReferralUpdateItem
import app.analytics.ResourceProvider
import app.mapper2.WeldaLioApiMapper
import app.repository.RemoteConfigService
import app.resource.ResourceErrorHandler
import app.resource.Resource

class ReferralRepositoryImpl(
    resourceManager: ResourceProvider,
    private val apiMapper: WeldaLioApiMapper
) : RemoteConfigService {

    private val responseHandler = ResourceErrorHandler(resourceManager)

    override suspend fun updateReferralData(
        referral: String,
        playerId: String
    ): Resource<Unit> {
        return try {
            // The referral argument becomes newUserId and playerId becomes fromUserId; any
            // exception thrown here is caught and turned into handleException's result.
            apiMapper.updateReferral(
                ReferralUpdateItem(newUserId = referral, fromUserId = playerId)
            )
            responseHandler.success(Unit)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }
}
