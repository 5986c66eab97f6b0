package app.interactors

import app.analytics.PurchaseStore
import app.analytics.SettingsStore
import app.bridge.PreferencesSettingsStore
import app.repository.HomeScreenRepository
import com.weldalio.android.models.domain.NotificationType
import com.weldalio.android.models.domain.NotificationTypeItem
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which reminders a user gets: only a free user with reminders on, allowed to post and to set exact alarms. */
@RunWith(RobolectricTestRunner::class)
class SetUpNotificationInteractorTest {

    /** The reminder scheduler's calls, in order. */
    private class Scheduler(val allowed: Boolean) : PurchaseStore {
        val calls = mutableListOf<String>()
        override fun startTrial() { calls += "startTrial" }
        override fun isPurchased(productId: String) = allowed
        override fun pauseTimer() { calls += "evening" }
        override fun endTrial() { calls += "day after install" }
        override fun setDelay(delay: Long) { calls += "program" }
        override fun isRunning() = true
        override fun stopTimer() { calls += "cancel" }
        override fun restorePurchases() { calls += "days 1 3 7 14 30" }
        override fun isReady() = true
    }

    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun schedule(type: NotificationType, free: Boolean, remindersOn: Boolean = true, allowed: Boolean = true): List<String> {
        val prefs = PreferencesSettingsStore(RuntimeEnvironment.getApplication())
        prefs.setWifiOnly(free)
        prefs.setAgeVerified(remindersOn)
        val scheduler = Scheduler(allowed)
        val experiments = answering<HomeScreenRepository> { if (it == "syncHome") NotificationTypeItem("test", type) else null }
        val encrypted = answering<SettingsStore> { if (it == "isDarkMode") !free else null }
        runBlocking { SetUpNotificationInteractor(scheduler, prefs, experiments, encrypted).execute() }
        return scheduler.calls
    }

    @Test
    fun freeUserGetsTheVariantsReminders() {
        assertEquals(listOf("cancel", "days 1 3 7 14 30"), schedule(NotificationType.DEFAULT, free = true))
        assertEquals(listOf("cancel", "evening"), schedule(NotificationType.DAY7, free = true))
        assertEquals(listOf("cancel", "day after install"), schedule(NotificationType.SINGLE, free = true))
    }

    @Test
    fun paidUserOrRemindersOffOrChannelOffGetsNone() {
        assertEquals(listOf("cancel"), schedule(NotificationType.DEFAULT, free = false))
        assertEquals(listOf("cancel"), schedule(NotificationType.DEFAULT, free = true, remindersOn = false))
        assertEquals(listOf("cancel"), schedule(NotificationType.DAY7, free = true, allowed = false))
        // The day-after-install reminder does not ask whether reminders are on.
        assertEquals(listOf("cancel", "day after install"), schedule(NotificationType.SINGLE, free = true, remindersOn = false))
    }
}
