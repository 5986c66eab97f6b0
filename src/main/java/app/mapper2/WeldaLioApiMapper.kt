package app.mapper2

import com.weldalio.android.models.data.LoginData
import com.weldalio.android.models.data.ReferralInfo
import com.weldalio.android.models.data.UserSubscriptionsResponse
import com.weldalio.android.models.data.WebExtraDataResponse
import com.weldalio.android.models.data.ReferralUpdateItem
import com.weldalio.android.models.data.VervData

interface WeldaLioApiMapper {
    suspend fun login(data: LoginData): WebExtraDataResponse
    suspend fun loginWithRefresh(data: LoginData): List<UserSubscriptionsResponse>
    suspend fun sendAppInfo(
        appId: String,
        version: String,
        userId: String?,
        amplitudId: String?,
        appsFlyerId: String?,
        adsId: String?,
        userName: String?,
        password: String?,
        loginSocial: String?,
        qr: String?
    ): ReferralInfo

    suspend fun updateReferral(
        data: ReferralUpdateItem
    ): Unit

    suspend fun sendVerv(
        data: VervData
    ): Unit
}
