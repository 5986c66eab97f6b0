/*
 * Tracks a main-screen event with the course key for the session count, the onboarding type key
 * and the stored body value.
 */
package app.viewmodel

import app.helpers.AppUtils
import com.weldalio.android.R

suspend fun CoursesViewModel.SendMainScreenEventCoroutine() {
    val onboardingType1 = experimentsInteractor.loadOnboardingType().type
    val analyticsGateway1 = analyticsGateway
    val courseKey = AppUtils.getCourseKey(prefs.getSessionCount())
    val key = onboardingType1.key
    val language = prefs.getBody()

    // The tab is "today" when the language resource is "en" or silent mode is on, otherwise
    // "MyCourse".
    analyticsGateway1.trackEvent(
        "event_mainScreen",
        mapOf(
            "course" to courseKey,
            "onboarding" to key,
            "tab" to if (resourceManager.getString(R.string.language) == "en" || prefs.isSilent()) "today" else "MyCourse",
            "dogParent" to language
        )
    )
}
