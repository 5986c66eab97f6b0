/*
 * Sends subscription and purchase data to a VervRepository. sendSubscriptionInfo forwards its
 * fields to registerUser after a fixed package-name string. Saving and verifying both submit
 * VervData the same way.
 */
package app.interactors

import app.repository.VervRepository
import com.weldalio.android.models.data.VervData

class SubscriptionUseCase(
    private val subscriptionInfoRepository: VervRepository,
) {
    /**
     * Only nu is required; the other strings may be null and pass through unchanged.
     */
    suspend fun sendSubscriptionInfo(
        nu: String,
        wo: String?,
        wn: String?,
        wg: String?,
        wl: String?,
        ws: String?,
        wt: String?,
        wd: String?,
        wh: String?,
        ta: Boolean,
        ) = subscriptionInfoRepository.registerUser("com.weldalio.android", nu, wo, wn, wg, wl, ws, wt, wd, wh, ta)

    suspend fun saveVervData(vervData: VervData) = subscriptionInfoRepository.submitVervData(vervData)

    // The purchase view model of the Java screens verifies a purchase under this name.
    suspend fun verifyPurchase(vervData: VervData) = saveVervData(vervData)
}
