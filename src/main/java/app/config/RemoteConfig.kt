package app.config

import com.weldalio.android.models.data.BehaviourCoachingRemoteInfo
import com.weldalio.android.models.data.DashboardRemoteInfo
import com.weldalio.android.models.data.HomeScreenRemoteInfo
import com.weldalio.android.models.data.NotificationTypeRemoteInfo
import com.weldalio.android.models.data.OnboardingTypeRemoteInfo
import com.weldalio.android.models.data.PaywallTypeRemoteInfo
import com.weldalio.android.models.data.QuizRemoteInfo

/**
 * The experiment values that remote config decides (RemoteConfigImpl), read by
 * ExperimentsRepositoryImpl.
 */
interface RemoteConfig {
    fun getOnboardingType(): OnboardingTypeRemoteInfo
    suspend fun getPaywallType(): PaywallTypeRemoteInfo
    suspend fun getDashboardType(): DashboardRemoteInfo
    suspend fun getStringValue(): String?
    suspend fun getHomeScreenTypeWeb(): HomeScreenRemoteInfo
    suspend fun getHomeScreenType(): HomeScreenRemoteInfo
    suspend fun getHomeScreenTypeMobile(): HomeScreenRemoteInfo
    suspend fun getHomeScreenTypeWebV2(): HomeScreenRemoteInfo
    suspend fun getNotificationType(): NotificationTypeRemoteInfo
    suspend fun getQuizType(): QuizRemoteInfo
    fun getBehaviourCoachingType(): BehaviourCoachingRemoteInfo
    suspend fun checkConnection(): Boolean

    // The names ExperimentsRepositoryImpl gives the same values. Each home-screen flag is stored
    // under the key of its remote key: web, mobile, web v2, mobile v2.
    suspend fun getAutoPlay(): Boolean = checkConnection()
    suspend fun getAuthToken(): String? = getStringValue()
    suspend fun getHomeScreenInfoNotifications() = getHomeScreenTypeWeb()
    suspend fun getHomeScreenInfoMarketing() = getHomeScreenTypeMobile()
    suspend fun getHomeScreenInfoDisclaimer() = getHomeScreenTypeWebV2()
    suspend fun getHomeScreenInfoTutorial() = getHomeScreenType()
}
