package com.weldalio.android.presentation.view.fragments.dogtrainerchatwelcome

import com.weldalio.android.afterSplash
import android.os.Looper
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
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.request.RequestActivity

/** Support: the trainer chat's welcome continues into a Zendesk request with the coaching subject. */
@RunWith(RobolectricTestRunner::class)
class DogTrainerChatWelcomeTest {

    @Test
    fun continueOpensTheCoachingRequest() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.afterSplash()
        activity.activityComponent.navigator.start(OnboardingStep.DOG_TRAINER_CHAT_WELCOME, null, AnimationType.PUSH)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is DogTrainerChatWelcomeFragment)

        val root = (activity.findViewById<ComposeView>(R.id.vCompose)!!.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        val nodes = generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
        val ok = activity.getString(R.string.dog_trainer_chat_welcome_ok)
        nodes.first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { t -> t.text } == ok }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val request = started.first { it.component?.className == RequestActivity::class.java.name }
        assertEquals("PetPal: Behavior Coaching", request.getStringExtra(RequestActivity.EXTRA_SUBJECT))
        assertTrue(host.childFragmentManager.primaryNavigationFragment !is DogTrainerChatWelcomeFragment)
    }
}
