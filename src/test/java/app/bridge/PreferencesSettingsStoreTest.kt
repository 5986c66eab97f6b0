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
        prefs.setCurrentStreakJson("""{"currentStreak": 4}""")
        prefs.setReminderNotificationValue("""{"startTime": "09:00 AM"}""")
        assertEquals("""{"courseId": 38}""", prefs.getPlan())
        assertEquals("""{"currentStreak": 4}""", prefs.getCurrentStreakJson())
        assertEquals("""{"startTime": "09:00 AM"}""", prefs.getReminderNotificationValue())
    }

    @Test
    fun countsAndFlagsMeetTheirReaders() {
        prefs.setLongestStreak(7)
        assertEquals(7, prefs.getLongestStreak())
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
        // "certificate_image": the certificate's file, which the certificate screen reads back
        prefs.setRegion("/files/certificate.pdf")
        assertEquals("/files/certificate.pdf", prefs.certificatePath)
    }
    @Test
    fun onboardingProfileAndReferralValuesMeetTheirReaders() {
        // the paywall variant that syncProfile writes is the one the screens read
        prefs.referrer = "T"
        assertEquals("T", prefs.offer)
        // trainer-chat-only purchases (MakeRequests, the loading step) and the chat gates
        prefs.setSkipIntro(true)
        assertTrue(prefs.hasTrainerChatAccess())
        prefs.isSkipIntroductoryOnboarding = false
        assertFalse(prefs.hasTrainerChatAccess())
        // the avatar the onboarding photo step saves, shown by profile and today screens
        prefs.saveAvatarUri("content://dog.jpg")
        assertEquals("content://dog.jpg", prefs.getAvatarUrl())
        // the certificate carries the dog's name
        prefs.note = "Rex"
        assertEquals("Rex", prefs.certificateName)
        // the referral count the server reported last time
        prefs.setDailyGoal(5)
        assertEquals(5, prefs.getCompletedDays())
        prefs.setOpenCount(prefs.getOpenCount() + 1L)
        assertEquals(1L, prefs.getOpenCount())
    }
}
