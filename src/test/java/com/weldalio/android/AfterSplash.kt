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

/**
 * Test support: androidx's FileProvider keeps each authority's roots in a static cache, while every
 * Robolectric test gets new directories, so a test that shares a file forgets the earlier roots first.
 */
fun forgetFileProviderRoots() {
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/**
 * Test support: taps [view] as a person would, which only works on a view that shows and has a size
 * (tests that use it run at a phone's size, `@Config(qualifiers = "w360dp-h800dp")`).
 */
fun tapShown(view: android.view.View) {
    check(view.isShown && view.width > 0 && view.height > 0) {
        "${view.javaClass.simpleName} ${runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()} " +
            "is not there to tap: shown=${view.isShown} ${view.width}x${view.height}"
    }
    view.performClick()
}
