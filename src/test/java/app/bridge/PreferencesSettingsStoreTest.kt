package app.bridge

import app.analytics.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A value written through one accessor is read back through the one its callers read it with. */
@RunWith(RobolectricTestRunner::class)
class PreferencesSettingsStoreTest {

    private val prefs: UserPreferences = PreferencesSettingsStore(RuntimeEnvironment.getApplication())

    @Test
    fun workoutStreakAndReminderJsonMeetTheirReaders() {
        prefs.setPlan("""{"courseId": 38}""")
        prefs.setStatus("""{"currentStreak": 4}""")
        prefs.setNumber("""{"startTime": "09:00 AM"}""")
        assertEquals("""{"courseId": 38}""", prefs.getPlan())
        assertEquals("""{"currentStreak": 4}""", prefs.getLocation())
        assertEquals("""{"startTime": "09:00 AM"}""", prefs.getPhone())
    }

    @Test
    fun countsAndFlagsMeetTheirReaders() {
        prefs.setVersionCode(7)
        assertEquals(7, prefs.getCount())
        prefs.setLastSeen(prefs.getLastSync() + 1L)
        assertEquals(1L, prefs.getLastSync())
        prefs.setCurrentCourseId(2500)
        assertEquals(2500, prefs.getSessionCount())

        assertTrue(prefs.isFreeUser())
        prefs.setFreeUser(false)
        assertFalse(prefs.isDebug())
        assertFalse(prefs.isFree())

        prefs.setTrialUsed(true)
        assertTrue(prefs.isTrialUsed())
        prefs.isPaid = true
        assertTrue(prefs.isConnected())
        prefs.updateFeedingLanguage("de")
        assertEquals("de", prefs.getLanguage())
    }
}
