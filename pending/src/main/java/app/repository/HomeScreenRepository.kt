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

interface HomeScreenRepository {
    suspend fun syncHome(): NotificationTypeItem
    suspend fun syncDogs(): PaywallTypeItem
    suspend fun syncCourses(): QuizTypeItem
    suspend fun syncWorkouts(): DashboardItem
    fun getRedesignVersion(): HomeRedesignVersion
    suspend fun syncChallenges(): Unit
    suspend fun syncFeeding(): Unit
    suspend fun syncReminders(): Unit
    suspend fun syncStreaks(): BehaviourCoachingItem
    suspend fun getOnboardingType(): OnboardingTypeItem
    suspend fun syncLessons(): Unit
    suspend fun syncMessages(): Unit
    suspend fun syncNotifications(): Unit
    suspend fun syncProfile(): Unit
    fun getDefaultHomeScreen(): HomeScreenType
    fun getSelectedHomeScreen(): HomeScreenType
    fun getFallbackHomeScreen(): HomeScreenType
    fun getStoredPreference(): String
    fun getDashboardType(): DashboardType
}
