package com.weldalio.android.presentation.view.fragments.dogtrainerchatwelcome

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.afterSplash
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.request.RequestActivity

/** Support: the trainer chat's welcome continues into a Zendesk request with the coaching subject. */
@RunWith(RobolectricTestRunner::class)
class DogTrainerChatWelcomeTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().afterSplash()
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment

    /** Opens the welcome, taps its button and returns the request screen that it started. */
    private fun continueFromWelcome(): Intent {
        activity.activityComponent.navigator.start(OnboardingStep.DOG_TRAINER_CHAT_WELCOME, null, AnimationType.PUSH)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(host().childFragmentManager.primaryNavigationFragment is DogTrainerChatWelcomeFragment)
        val root = (activity.findViewById<ComposeView>(R.id.vCompose)!!.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        val nodes = generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
        val ok = activity.getString(R.string.dog_trainer_chat_welcome_ok)
        nodes.first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { t -> t.text } == ok }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(host().childFragmentManager.primaryNavigationFragment !is DogTrainerChatWelcomeFragment)
        return generateSequence { shadowOf(activity).nextStartedActivity }.toList()
            .first { it.component?.className == RequestActivity::class.java.name }
    }

    @Test
    fun continueOpensTheCoachingRequest() {
        val request = continueFromWelcome()
        assertEquals(app.feedback.SubjectScreenData.COACH_SUBJECT, request.getStringExtra(RequestActivity.EXTRA_SUBJECT))
        assertNull(request.getStringExtra(RequestActivity.EXTRA_ID))
    }

    @Test
    fun anOpenRequestWithTheSubjectIsReopened() {
        // The user writes in the first request; the next visit reopens it instead of a new one.
        val screen = Robolectric.buildActivity(RequestActivity::class.java, continueFromWelcome()).setup().get()
        val root = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val views = (0 until root.childCount).map { root.getChildAt(it) }
        views.filterIsInstance<EditText>().single().setText("My dog barks")
        views.filterIsInstance<Button>().single().performClick()
        val again = continueFromWelcome()
        assertTrue(again.getStringExtra(RequestActivity.EXTRA_ID) != null)
    }
}
