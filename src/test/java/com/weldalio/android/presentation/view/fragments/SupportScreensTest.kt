package com.weldalio.android.presentation.view.fragments

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import app.feedback.SubjectScreenData
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.afterSplash
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.experts.ExpertsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

/**
 * Support from the app's start: contact us from settings, the behaviour coaching chat from the problems
 * (the navigator's ids 776 and 777), and the experts tab with its unread replies.
 */
@RunWith(RobolectricTestRunner::class)
class SupportScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesSettingsStore(app)

    @Before
    fun firebaseStartsWithTheApp() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
    }

    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    @Test
    fun contactUsOpensOverSettingsAndItsButtonReturns() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().afterSplash()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment
        activity.activityComponent.navigator.start(OnboardingStep.SETTINGS, null, AnimationType.PUSH)
        idle()
        screen() as SettingsFragment
        // The contact-us setting's handler (PrivacyPolicyHandler) opens it so.
        activity.activityComponent.navigator.start(OnboardingStep.CONTACT_US, null, AnimationType.PUSH)
        idle()
        val contact = screen() as ContactUsFragment
        contact.requireView().findViewById<View>(R.id.frame)!!.performClick()
        idle()
        assertTrue(screen() is SettingsFragment)
    }

    @Test
    fun expertsTabBadgesUnreadRepliesAndOpensTheTrainersChat() {
        prefs.setHapticsEnabled(true) // "is_onboarding_complete"
        prefs.setLastSeen(4L)
        prefs.setCurrentCourseId(38)
        // A request to the trainer, with two replies not read yet.
        app.getSharedPreferences("zendesk_requests", Context.MODE_PRIVATE).edit().putString("requests",
            """[{"id":"1","subject":"WeldaLio: Behavior Coaching","status":"Open","updatedAt":1,"messages":["Sit?"],"unread":2}]""").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().afterSplash()
        // After splash's sync: the redesigned home (group B of the second home test, installed
        // from build 700), and test-only, the purchase flow's record of a bought trainer chat.
        prefs.prefs.edit().putInt("first_install_version", 700).putString("mobile_home_local_bucket_v2", "B")
            .putBoolean("mobile_home_screen_v2_enabled", true).putBoolean("chat", true).commit()
        val activity = controller.recreate().get()
        idle()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!
        assertTrue(bar.getBadge(R.id.expertsFragment)!!.isVisible)

        bar.selectedItemId = R.id.expertsFragment
        idle()
        val compose = activity.findViewById<ComposeView>(R.id.vCompose)!!
        val root = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val nodes = generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
        fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }
        assertTrue(nodes.any { text(it) == "2" })

        val trainer = activity.getString(R.string.dog_trainer_chat_welcome_title)
        nodes.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && generateSequence(listOf(node)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().any { text(it) == trainer } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val chat = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
            .first { it.component?.className == RequestActivity::class.java.name }
        assertEquals("1", chat.getStringExtra(RequestActivity.EXTRA_ID))
        // Read in the chat, the replies leave the badge.
        Robolectric.buildActivity(RequestActivity::class.java, chat).setup()
        controller.pause().resume()
        idle()
        assertFalse(bar.getBadge(R.id.expertsFragment)!!.isVisible)
        assertTrue(generateSequence(activity.supportFragmentManager.fragments) { l -> l.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().any { it is ExpertsFragment })
    }

    @Test
    fun problemsCoachingChatOpensItsSubjectsRequestListAndANewRequest() {
        // The subject is the coaching chat's one value, under which the experts tab finds it (ExpertsViewModel).
        val activity = LearnStart.tabs()
        prefs.prefs.edit().putBoolean("chat", true).commit() // test-only: the trainer chat is bought
        LearnStart.open(activity, OnboardingStep.PROBLEM_LIST)
        LearnStart.tap((LearnStart.screen(activity) as ProblemListFragment).viewBinding.footerSection.card)
        // Signed out: the request list (776), and a new request (777) on top of it.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        fun of(type: Class<*>) = started.single { it.component?.className == type.name }
        assertEquals(SubjectScreenData.COACH_SUBJECT, of(RequestActivity::class.java).getStringExtra(RequestActivity.EXTRA_SUBJECT))
        // The list's new request takes the subject too.
        val list = Robolectric.buildActivity(RequestListActivity::class.java, of(RequestListActivity::class.java)).setup().get()
        val root = list.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup
        root.getChildAt(root.childCount - 1).performClick()
        assertEquals(SubjectScreenData.COACH_SUBJECT, shadowOf(list).nextStartedActivity.getStringExtra(RequestActivity.EXTRA_SUBJECT))
    }
}
