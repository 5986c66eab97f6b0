package app.mapper2

import com.weldalio.android.models.data.LoginData
import com.weldalio.android.models.data.ReferralUpdateItem
import com.weldalio.android.models.data.VervData

interface WeldaLioApiMapper {
    suspend fun login(data: LoginData): Any
    suspend fun loginWithRefresh(data: LoginData): Any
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
    ): Any

    suspend fun updateReferral(
        data: ReferralUpdateItem
    ): Unit

    suspend fun sendVerv(
        data: VervData
    ): Unit
}
