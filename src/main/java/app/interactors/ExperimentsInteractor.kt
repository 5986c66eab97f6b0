package app.interactors

import android.util.Log
import app.repository.HomeScreenRepository
import com.weldalio.android.models.domain.HomeRedesignVersion
import com.weldalio.android.models.domain.HomeScreenType
import com.weldalio.android.models.domain.OnboardingTypeItem
import com.weldalio.android.models.domain.PaywallTypeItem

class ExperimentsInteractor(
    val experimentsRepository: HomeScreenRepository
) : f5.AbTestManager {

    /**
     * Reads the default home screen and logs it under AB_TEST before returning it.
     */
    fun getMobileHomeScreenType(): HomeScreenType {
        val homeScreenType = experimentsRepository.getDefaultHomeScreen()
        Log.d("AB_TEST", "applyMobileHomeScreenType = $homeScreenType")
        return homeScreenType
    }

    /**
     * The version is logged under the same AB_TEST tag and returned unchanged.
     */
    fun getHomeRedesignVersion(): HomeRedesignVersion {
        val version = experimentsRepository.getRedesignVersion()
        Log.d("AB_TEST", "getHomeRedesignVersion = $version")
        return version
    }

    /**
     * Uses the fallback home screen, not the default read by getMobileHomeScreenType.
     */
    fun getHomeScreenParams(): HomeScreenType {
        val homeScreenType = experimentsRepository.getFallbackHomeScreen()
        Log.d("AB_TEST", "getHomeScreenParams = $homeScreenType")
        return homeScreenType
    }

    fun getExperimentString(): String {
        return experimentsRepository.getStoredPreference()
    }

    suspend fun loadOnboardingType(): OnboardingTypeItem {
        return experimentsRepository.getOnboardingType()
    }

    /**
     * Delegates to syncDogs and hands its paywall type on to the caller.
     */
    suspend fun fetchExperimentConfig(): PaywallTypeItem {
        return experimentsRepository.syncDogs()
    }

    // The Java purchase screens and their view model read these under other names.
    override fun getPaywallTest(): String = getExperimentString()

    suspend fun getOnboardingType(): OnboardingTypeItem = loadOnboardingType()

    /** No remote-config key of this version names a start-trial popup, so it is off. */
    fun isStartTrialPopupEnabled(): Boolean = false

    // The paywall experiment as the paywalls of other versions read it. No remote-config
    // key of this version turns the special offers' countdown off; the app's own offers always count down.
    override fun isCountdownEnabled(): Boolean = true
}
