package com.weldalio.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.weldalio.android.presentation.view.activity.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (not one of the tests: its name matches no test pattern, so only
 * `-Dtest=AppStart` runs it). Starts MainActivity as the launcher would, lets splash run, prints
 * the screen that shows and its texts, and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // The backend replacement on a free port, with the app pointed at it: splash's launch call goes there.
        System.setProperty(backend.BackendRedirect.PROPERTY, backend.BackendServer().start(0))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager
            .findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        // Splash's start-up requests run on background threads: let the main looper and real time run
        // until another screen shows (at most 30 s).
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline &&
            (host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName ?: "SplashFragment") == "SplashFragment"
        ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = host.childFragmentManager.primaryNavigationFragment
        println("Screen: " + (screen?.javaClass?.name ?: "none"))
        texts(activity.window.decorView).forEach { println("  text: $it") }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
