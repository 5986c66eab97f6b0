package app.repository

import app.resource.Resource
import com.weldalio.android.models.data.ReferralInfo
import com.weldalio.android.models.data.VervData

interface VervRepository {
    suspend fun submitVervData(data: VervData): Any
    suspend fun registerUser(deviceToken: String, wifiOnly: String, appName: String?, preference1: String?, preference2: String?, preference3: String?, preference4: String?, preference5: String?, preference6: String?, preference7: String?, unlockPremium: Boolean): Resource<ReferralInfo>
}
