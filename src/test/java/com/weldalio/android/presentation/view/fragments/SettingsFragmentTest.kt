package com.weldalio.android.presentation.view.fragments

import android.app.AlarmManager
import android.os.Looper
import com.weldalio.android.ReturningUserStart
import com.weldalio.android.tapShown
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.webview.WebViewFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.weldalio.android.afterSplash
import org.robolectric.shadows.ShadowDialog

/** Settings: the privacy policy item opens the web page screen on its address; back returns. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun deleteAccountStartsTheAppAgainAsANewUser() {
        val start = com.weldalio.android.ReturningUserStart().start()
        (start.activity as MainActivity).activityComponent.navigator.start(OnboardingStep.SETTINGS, null, AnimationType.PUSH)
        start.idle()
        val settings = (start.activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        settings.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        settings.layout(0, 0, 1080, 6000)
        var row = find(settings, start.activity.getString(R.string.delete_account_title))!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        start.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The data is wiped and MainActivity starts again: splash sends the new user to the welcome screen.
        var restart: Intent? = null
        repeat(50) { if (restart == null) { start.idle(2); restart = shadowOf(start.activity).nextStartedActivity } }
        val again = Robolectric.buildActivity(MainActivity::class.java, restart!!).setup().get().afterSplash()
        val nav = (again.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.onboardingNFirstFragment, nav.currentDestination!!.id)
        assertEquals(-1, start.prefs.getPhase())
        assertTrue(start.prefs.getUserId() != null)
    }

    @Test
    fun privacyPolicyOpensTheWebPage() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment
        fun until(condition: () -> Boolean) {
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (condition()) return
                Thread.sleep(10)
            }
        }
        until { screen() != null && screen() !is SplashFragment }
        activity.activityComponent.navigator.start(OnboardingStep.SETTINGS, null, AnimationType.PUSH)
        val title = activity.getString(R.string.privacy_policy)
        fun item() = (screen() as? SettingsFragment)?.view?.let {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 6000)
            find(it, title)
        }
        until { item() != null }
        var row = item()!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        until { screen() is WebViewFragment }
        val page = (screen() as WebViewFragment).requireView()
        assertEquals("https://petapp.example/policy", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        page.findViewById<View>(R.id.ivBack)!!.performClick()
        until { screen() is SettingsFragment }
        assertTrue(screen() is SettingsFragment)
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun remindersSwitchWritesItsSettingAndCancelsOrSetsTheAlarms() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val s = ReturningUserStart()
        // Installed just now: the reminders fall on the days after it.
        shadowOf(s.app.packageManager).getInternalMutablePackageInfo(s.app.packageName).firstInstallTime = System.currentTimeMillis()
        s.start()
        (s.activity as MainActivity).activityComponent.navigator.start(OnboardingStep.SETTINGS, null, AnimationType.PUSH)
        s.idle()
        val alarms = shadowOf(s.app.getSystemService(android.content.Context.ALARM_SERVICE) as AlarmManager)
        // The training program's own reminder (type 3) is not the switch's.
        fun reminders() = alarms.scheduledAlarms.count { shadowOf(it.operation).savedIntent.getIntExtra("type", 3) != 3 }
        val switch = s.activity.findViewById<View>(R.id.notificationSwitch)!!
        tapShown(switch)
        s.idle()
        assertEquals(false to 0, s.prefs.isTrainingRemindersEnabled() to reminders())
        tapShown(switch)
        s.idle()
        assertTrue(s.prefs.isTrainingRemindersEnabled() && reminders() > 0)
    }
}
