package app.repository

import com.weldalio.android.models.domain.BehaviourCoachingItem
import com.weldalio.android.models.domain.DashboardItem
import com.weldalio.android.models.domain.DashboardType
import com.weldalio.android.models.domain.HomeRedesignVersion
import com.weldalio.android.models.domain.HomeScreenType
import com.weldalio.android.models.domain.NotificationTypeItem
import com.weldalio.android.models.domain.OnboardingTypeItem
import com.weldalio.android.models.domain.PaywallTypeItem
import com.weldalio.android.models.domain.QuizTypeItem

/**
 * The experiments that remote config decides (ExperimentsRepositoryImpl): the reminder, paywall,
 * quiz, dashboard and onboarding variants and the home screen.
 */
interface HomeScreenRepository {
    suspend fun syncHome(): NotificationTypeItem
    suspend fun syncDogs(): PaywallTypeItem
    suspend fun syncCourses(): QuizTypeItem
    suspend fun syncWorkouts(): DashboardItem
    fun getRedesignVersion(): HomeRedesignVersion
    suspend fun syncChallenges()
    suspend fun syncFeeding()
    suspend fun syncReminders()
    suspend fun syncStreaks(): BehaviourCoachingItem
    suspend fun getOnboardingType(): OnboardingTypeItem
    suspend fun syncLessons()
    suspend fun syncMessages()
    suspend fun syncNotifications()
    suspend fun syncProfile()
    fun getDefaultHomeScreen(): HomeScreenType
    fun getSelectedHomeScreen(): HomeScreenType
    fun getFallbackHomeScreen(): HomeScreenType
    fun getStoredPreference(): String
    fun getDashboardType(): DashboardType

    // The startup loads (SplashViewModel.makeRequests) that store each experiment's value.
    suspend fun loadHomeRedesignVersion() = syncChallenges()
    suspend fun loadHomeScreenParams() = syncNotifications()
    suspend fun loadExperimentString() = syncProfile()
    suspend fun loadOnboardingType() = syncMessages()
    suspend fun fetchExperimentConfig() = syncFeeding()
    suspend fun loadExperimentValues() = syncReminders()
    suspend fun loadMobileHomeScreenType() = syncLessons()
}
