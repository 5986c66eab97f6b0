/*
 * Reads experiment assignments from remote config and either returns them as typed domain items or
 * writes derived values into user preferences. It also decides which home screen layout a user
 * sees. Each sync method fetches one remote value, turns a missing variant into an empty string,
 * and maps the type through an enum lookup or an equality check. Some sync methods build on
 * others: syncChallenges uses syncStreaks, syncMessages uses syncCourses, and syncProfile uses
 * syncDogs. Home screen choice runs through resolveHomeScreenType, which draws and stores an A/B
 * flow once, then combines the V1 and V2 checks, both gated by prefs.getLevel() thresholds.
 * Preferences are the shared state, and flows stored by the resolve methods are read later by
 * getRedesignVersion.
 */
package com.weldalio.android.data.repositories

import android.util.Log
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.converter.RemoteConfigMapper
import app.config.RemoteConfig
import app.repository.HomeScreenRepository
import com.weldalio.android.models.domain.BehaviourCoachingItem
import com.weldalio.android.models.domain.DashboardItem
import com.weldalio.android.models.domain.DashboardType
import com.weldalio.android.models.domain.HomeRedesignVersion
import com.weldalio.android.models.domain.HomeScreenType
import com.weldalio.android.models.domain.NotificationType
import com.weldalio.android.models.domain.NotificationTypeItem
import com.weldalio.android.models.domain.OnboardingType
import com.weldalio.android.models.domain.OnboardingTypeItem
import com.weldalio.android.models.domain.PaywallType
import com.weldalio.android.models.domain.PaywallTypeItem
import com.weldalio.android.models.domain.QuizTypeItem
import kotlin.random.Random

/**
 * Holds only dependencies and no state of its own, so every result is computed from remoteConfig
 * or prefs at call time.
 */
class ExperimentsRepositoryImpl(
    private val prefs: UserPreferences,
    private val remoteConfig: RemoteConfig,
    private val remoteConfigMapper: RemoteConfigMapper,
    private val resourceManager: ResourceProvider,
    private val analyticsGateway: AnalyticsTracker
) : HomeScreenRepository {

    override suspend fun syncHome(): NotificationTypeItem {
        val value = remoteConfig.getNotificationType()
        // A null variant becomes "", so the returned item never carries a null variant; the
        // item-building methods below all repeat this.
        val variant = value.variant ?: ""
        val type = NotificationType.fromExperimentId(value.type)
        return NotificationTypeItem(
            variant = variant,
            type = type
        )
    }

    override suspend fun syncDogs(): PaywallTypeItem {
        val value = remoteConfig.getPaywallType()
        val variant = value.variant ?: ""
        val type = PaywallType.fromExperimentId(value.type)
        return PaywallTypeItem(
            variant = variant,
            type = type
        )
    }

    override suspend fun syncCourses(): QuizTypeItem {
        val value = remoteConfig.getQuizType()
        val variant = value.variant ?: ""
        // Only a type of exactly 1 counts as included; any other value, or none, gives false.
        val include = value.type == 1
        return QuizTypeItem(
            variant = variant,
            include = include
        )
    }

    override suspend fun syncWorkouts(): DashboardItem {
        val value = remoteConfig.getDashboardType()
        val variant = value.variant ?: ""
        // An id the enum does not recognise falls back to TYPE_A rather than leaving the type
        // unset.
        val type = DashboardType.fromExperimentId(value.type) ?: DashboardType.TYPE_A
        return DashboardItem(
            variant = variant,
            type = type
        )
    }

    /**
     * Checks in priority order: a stored mobileOnboarding flow with hasPurchase, else a stored
     * mobileHomeScreen flow with isDirty; V1 is tried only if that gives no TYPE_B, and LEGACY is
     * the result otherwise. For example, mobileOnboarding "B", hasPurchase true and level 650 give
     * V2.
     */
    override fun getRedesignVersion(): HomeRedesignVersion {
        val versionV2 = if (prefs.mobileOnboarding.isNotEmpty()) {
            getV2HomeScreenType(prefs.mobileOnboarding, prefs.hasPurchase())
        } else if (prefs.mobileHomeScreen.isNotEmpty()) {
            getV2HomeScreenType(prefs.mobileHomeScreen, prefs.isDirty())
        } else null

        // versionV2 is null while both stored flows are empty, so V2 cannot be returned until a
        // resolve method has written a flow.
        if (versionV2 != null && versionV2 == HomeScreenType.TYPE_B) {
            return HomeRedesignVersion.V2
        }

        prefs.trackScreen()
        val versionV1 = getV1HomeScreenType(prefs.isMuted())
        if (versionV1 == HomeScreenType.TYPE_B) {
            return HomeRedesignVersion.V1
        }

        return HomeRedesignVersion.LEGACY
    }

    /**
     * Copies the behaviour-coaching include flag into prefs through setAutoRenew.
     */
    override suspend fun syncChallenges() {
        val value = syncStreaks()
        prefs.setAutoRenew(value.include)
    }

    override suspend fun syncFeeding() {
        prefs.autoPlay = remoteConfig.getAutoPlay()
    }

    override suspend fun syncReminders() {
        prefs.authToken = remoteConfig.getAuthToken()
    }

    override suspend fun syncStreaks(): BehaviourCoachingItem {
        val value = remoteConfig.getBehaviourCoachingType()
        val variant = value.variant ?: ""
        val include = value.type == 1
        return BehaviourCoachingItem(
            variant = variant,
            include = include
        )
    }

    override suspend fun getOnboardingType(): OnboardingTypeItem {
        val value = remoteConfig.getOnboardingType()
        val variant = value.variant ?: ""
        val type = OnboardingType.fromExperimentId(value.type) ?: OnboardingType.Normal

        return OnboardingTypeItem(
            variant = variant,
            type = type
        )
    }

    override suspend fun syncLessons() {
        val value = remoteConfig.getDashboardType()
        val oldDashboardType = prefs.getId()

        // A changed dashboard variant resets the stored segment range
        if (value.type != null && !oldDashboardType.equals(value.type) && prefs.getBody().isNotEmpty()) {
            // A body of "adult" gives 40 and any other non-empty body gives 39; the other two
            // parts of the Triple are set to 0 and 0L.
            val isAdult = prefs.getBody().equals("adult")
            val segmentRange = if (isAdult) 40 else 39
            prefs.setSegmentRange(Triple(segmentRange, 0, 0L))
        }
        // petName is overwritten on every call, and a missing remote type is stored as "A".
        prefs.petName = value.type ?: "A"
    }

    override suspend fun syncMessages() {
        val value = syncCourses()
        val type = value.include

        // When included, trialEnd is set from resourceManager only while getPeriod() is 0L, so an
        // existing period keeps its trial end; when not included, trialEnd is cleared to 0L.
        when (type) {
            true -> {
                if (prefs.getPeriod() == 0L) {
                    prefs.trialEnd = resourceManager.getTrialDuration()
                }
            }
            false -> prefs.trialEnd = 0L
        }

        prefs.showTutorial = type
    }

    override suspend fun syncNotifications() {
        // Each of these four flags is true only when the remote type equals "B" exactly; any other
        // value, including null or "b", gives false.
        prefs.notificationsEnabled = remoteConfig.getHomeScreenInfoNotifications().type == "B"
        prefs.setMarketingOptIn(remoteConfig.getHomeScreenInfoMarketing().type == "B")
        prefs.disclaimerShown = remoteConfig.getHomeScreenInfoDisclaimer().type == "B"
        prefs.tutorialEnabled = remoteConfig.getHomeScreenInfoTutorial().type == "B"
    }

    override suspend fun syncProfile() {
        // Stores the paywall type's id, not its variant string, in referrer.
        val skuId = syncDogs().type.id
        prefs.referrer = skuId
    }

    /**
     * Resolves the mobileHomeScreen flow: isEligible feeds the V1 check and isDirty the V2 check,
     * and a newly drawn flow is written back to mobileHomeScreen.
     */
    override fun getDefaultHomeScreen(): HomeScreenType {
        val isEligible = prefs.isEligible()
        val isDirty = prefs.isDirty()
        prefs.trackEvent()
        return resolveHomeScreenType(
            isEligible = isEligible,
            isDirty = isDirty,
            activeGroup = "B",
            activeFlow = prefs.mobileHomeScreen,
            setFlowType = { value: String -> prefs.mobileHomeScreen = value },
            setGroupType = { value: String -> prefs.group = value },
            groupName = "ANDROID_test_redesign_mobileFlow_v2"
        )
    }

    /**
     * Resolves the mobileOnboarding flow: isMuted feeds V1 and hasPurchase feeds V2. These are the
     * same inputs that getRedesignVersion later reads.
     */
    override fun getSelectedHomeScreen(): HomeScreenType {
        val isEligible = prefs.isMuted()
        val isDirty = prefs.hasPurchase()
        prefs.trackScreen()
        return resolveHomeScreenType(
            isEligible = isEligible,
            isDirty = isDirty,
            activeGroup = "B",
            activeFlow = prefs.mobileOnboarding,
            setFlowType = { value: String -> prefs.mobileOnboarding = value },
            setGroupType = { value: String -> prefs.setPppMessage(value) },
            groupName = "ANDROID_test_redesign_webFlow_v2"
        )
    }

    /**
     * Uses the V1 check alone, so no group is drawn or stored here.
     */
    override fun getFallbackHomeScreen(): HomeScreenType {
        prefs.trackScreen()
        return getV1HomeScreenType(prefs.isMuted())
    }

    /**
     * V1 takes precedence over V2. With level 630 and isEligible true, V1 returns TYPE_B whatever
     * the flow is. With level 650, isEligible false, isDirty true and flow "B", V2 returns TYPE_B.
     * Every other combination gives TYPE_A.
     */
    fun resolveHomeScreenType(
        isEligible: Boolean,
        isDirty: Boolean,
        activeGroup: String,
        activeFlow: String,
        setGroupType: (String) -> Unit,
        setFlowType: (String) -> Unit,
        groupName: String
    ): HomeScreenType {
        var groupType = activeFlow

        if (activeGroup.isEmpty()) {
            setGroupType("B")
        }

        // Builds from 640 on draw a random A/B group when none is stored yet
        val isNewBuild = prefs.getLevel() >= 640
        // The draw happens only while no flow is stored; once setFlowType saves the letter, later
        // calls reuse it and the user stays in the same group.
        if (isNewBuild && groupType.isEmpty()) {
            val flipResult = Random.nextInt()
            Log.d("AB_TEST", "probability = $flipResult")
            groupType = if (flipResult < 50) {
                "A"
            } else {
                "B"
            }
            setFlowType(groupType)
        }

        val v1Result = getV1HomeScreenType(isEligible)
        val v2Result = getV2HomeScreenType(flow = groupType, flag = isDirty)
        Log.d("AB_TEST", "firstInstallBuildNumber = ${prefs.getLevel()}")

        // The user property carries v2Result.id even when v1Result is the one finally returned.
        if (isNewBuild) {
            analyticsGateway.setUserProperties(
                mapOf(
                    groupName to v2Result.id
                )
            )
        }

        Log.d("AB_TEST", "v1Result = $v1Result")
        Log.d("AB_TEST", "v2Result = $v2Result")

        val homeScreenType = if (v1Result == HomeScreenType.TYPE_B) {
            v1Result
        } else if (v2Result == HomeScreenType.TYPE_B) {
            v2Result
        } else {
            HomeScreenType.TYPE_A
        }

        Log.d("AB_TEST", "applyHomeScreenType result = $homeScreenType")
        return homeScreenType
    }

    /**
     * V1 needs the flag and a level of at least 625, while V2 also needs flow "B" and a level of
     * at least 640. A level from 625 to 639 can therefore reach V1 TYPE_B but never V2.
     */
    fun getV1HomeScreenType(flag: Boolean): HomeScreenType {
        return if (flag && prefs.getLevel() >= 625) {
            HomeScreenType.TYPE_B
        } else {
            HomeScreenType.TYPE_A
        }
    }

    fun getV2HomeScreenType(flow: String, flag: Boolean): HomeScreenType {
        return if (flag && flow == "B" && prefs.getLevel() >= 640) {
            HomeScreenType.TYPE_B
        } else {
            HomeScreenType.TYPE_A
        }
    }

    override fun getStoredPreference(): String {
        return prefs.offer!!
    }

    override fun getDashboardType(): DashboardType {
        val dashboardType = prefs.getId()
        // A missing or unknown stored id falls back to TYPE_A, the same default that syncWorkouts
        // uses.
        return DashboardType.fromExperimentId(dashboardType) ?: DashboardType.TYPE_A
    }
}
