package app.repository

/**
 * Sign-in and launch registration against the backend (AuthRepositoryImpl), and the purchase-token
 * upload.
 */
interface VervRepository {
    suspend fun submitVervData(data: com.weldalio.android.models.data.VervData): Any

    suspend fun registerUser(
        deviceToken: String,
        wifiOnly: String,
        appName: String?,
        preference1: String?,
        preference2: String?,
        preference3: String?,
        preference4: String?,
        preference5: String?,
        preference6: String?,
        preference7: String?,
        unlockPremium: Boolean
    ): Any
}
