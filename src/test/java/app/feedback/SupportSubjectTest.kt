package app.feedback

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.bridge.PreferencesSettingsStore
import app.bridge.ResourceProvider
import app.helpers.FeedingDependencies
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.request.RequestActivity

/** The support subject picks the chat: the open request of that subject, or a new one with it. */
@RunWith(RobolectricTestRunner::class)
class SupportSubjectTest {
    private lateinit var activity: FragmentActivity
    private lateinit var launcher: RequestLauncher

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prefs = PreferencesSettingsStore(activity)
        launcher = RequestLauncher(activity, FeedingDependencies(prefs, ResourceProvider(activity)), prefs)
    }

    /** Opens the chat of the subject as the screens do (the navigator's id 777) and returns the intent it starts. */
    private fun openChat(subject: String): Intent {
        launcher.start(OnboardingStep.REQUEST_LIST, SubjectScreenData(subject = subject, loadRequests = true), AnimationType.PUSH)
        return shadowOf(activity).nextStartedActivity
    }

    /** Writes a message in the request screen that the intent opens. */
    private fun write(intent: Intent, text: String) {
        val screen = Robolectric.buildActivity(RequestActivity::class.java, intent).setup().get()
        val root = screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        (root.getChildAt(2) as EditText).setText(text)
        (root.getChildAt(3) as Button).performClick()
    }

    @Test
    fun eachSubjectReopensItsOwnChat() {
        val trainer = openChat("DogApp: Trainer chat")
        assertNull(trainer.getStringExtra(RequestActivity.EXTRA_ID))
        assertEquals("DogApp: Trainer chat", trainer.getStringExtra(RequestActivity.EXTRA_SUBJECT))
        write(trainer, "How do I teach sit?")
        write(openChat("DogApp: Vet chat"), "My dog scratches")

        val trainerAgain = openChat("DogApp: Trainer chat").getStringExtra(RequestActivity.EXTRA_ID)
        val vetAgain = openChat("DogApp: Vet chat").getStringExtra(RequestActivity.EXTRA_ID)
        assertEquals(listOf("How do I teach sit?"), zendesk.support.Support.messages(trainerAgain))
        assertEquals(listOf("My dog scratches"), zendesk.support.Support.messages(vetAgain))
    }
}
