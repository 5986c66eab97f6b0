package com.weldalio.android

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.weldalio.android.presentation.view.activity.MainActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test support: splash's start-up requests run on real threads, so a test that starts the app waits
 * until splash has opened its next screen before it goes on.
 */
fun MainActivity.afterSplash(): MainActivity {
    val nav = (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
    for (i in 0 until 500) {
        if (nav.currentDestination?.id != R.id.splashFragment) break
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return this
}
