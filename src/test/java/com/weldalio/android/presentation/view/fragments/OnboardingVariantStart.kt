package com.weldalio.android.presentation.view.fragments

import android.os.Looper
import com.weldalio.android.afterSplash
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import android.content.Context
import app.bridge.PreferencesSettingsStore
import app.di.AppGraph
import app.di3.ComponentProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.models.data.OnboardingTypeRemoteInfo
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Starts the app for a new user whose remote config names onboarding [variant]: the value that
 * RemoteConfigImpl answers getOnboardingType() with is set, then MainActivity starts as the
 * launcher starts it and splash opens the variant's first screen.
 */
fun startOnboardingVariant(variant: String): Pair<MainActivity, NavController> {
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
    // Frames wait for the clock, one each 16 ms: a looping animation would otherwise keep the looper busy for ever.
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    val graph = (RuntimeEnvironment.getApplication() as ComponentProvider).getComponent() as AppGraph
    val repository = graph.experimentsInteractor.experimentsRepository
    val remoteConfig = repository.javaClass.getDeclaredField("remoteConfig").apply { isAccessible = true }.get(repository)
    for (name in listOf("onboardingTypeEn", "onboardingTypeDefault")) {
        remoteConfig.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(remoteConfig, OnboardingTypeRemoteInfo("", variant))
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val nav = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
    activity.afterSplash()
    return activity to nav
}

/** Runs [millis] of the main looper frame by frame (the paused choreographer draws one frame a step). */
fun idleFrames(millis: Long = 500) {
    repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
}

/**
 * Idles the main looper until [destination] shows, at most [seconds] seconds of looper time, giving
 * the background work (Room, the loading requests) real time to answer.
 */
fun NavController.awaitDestination(destination: Int, seconds: Int = 30): Int {
    for (i in 0 until seconds * 2) {
        if (currentDestination?.id == destination) break
        idleFrames()
        Thread.sleep(50)
    }
    return currentDestination!!.id
}

/**
 * The user's next start: MainActivity starts again as the launcher starts it, and the answer is the
 * status that the Today tab gives the course [courseId] once it has loaded its courses (null when
 * the tabs don't open or the tab doesn't list the course).
 */
fun nextStartCourseStatus(courseId: Int): CourseLessonStatus? {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().afterSplash()
    val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
    if (host.navController.awaitDestination(R.id.insideNavigationFragment) != R.id.insideNavigationFragment) return null
    val tabs = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
    val today = (tabs.findFragmentById(R.id.inside_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as TrainingFragment
    fun status() = today.viewModel.courses.value?.flatMap { it.courseDataList.orEmpty() + listOfNotNull(it.courseElement) }
        ?.firstOrNull { it.id == courseId }?.courseLessonStatus
    for (i in 0 until 40) if (status() == null) { idleFrames(); Thread.sleep(50) } else break
    return status()
}

/**
 * After splash's sync: the redesigned home (group B of the second home test, installed from build
 * 700), which shows the first step's log-in button once that step is drawn again.
 */
fun turnOnHomeRedesignV2(context: Context) {
    PreferencesSettingsStore(context).prefs.edit().putInt("first_install_version", 700)
        .putString("mobile_home_local_bucket_v2", "B").putBoolean("mobile_home_screen_v2_enabled", true).commit()
}
