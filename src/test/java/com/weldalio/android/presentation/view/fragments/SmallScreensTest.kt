package com.weldalio.android.presentation.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.afterSplash
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerOfferFragment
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

/** The small screens of the account part, each opened from the app's start the way the app's code opens it. */
@RunWith(RobolectricTestRunner::class)
class SmallScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesSettingsStore(app)
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().afterSplash()
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        FirebaseAnalytics.getInstance(app).events.clear()
    }

    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    private fun open(step: OnboardingStep): Fragment {
        activity.activityComponent.navigator.start(step, null, AnimationType.PUSH)
        idle()
        return screen
    }

    private fun tap(id: Int) {
        screen.requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun started(): Intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    @Test
    fun vpnInfoIsMarkedShownAndOpensTheVpnAppInTheStore() {
        open(OnboardingStep.VPN) as VpnFragment
        assertTrue(prefs.isVpnShowed())
        tap(R.id.tvPsiphone)
        assertEquals(Uri.parse("market://details?id=com.psiphon3"), started().data)
        tap(R.id.ivCancel)
        assertFalse(screen is VpnFragment)
    }

    @Test
    fun leaveReviewLoopsItsVideoThenOpensTheAppsStorePage() {
        val review = open(OnboardingStep.LEAVE_REVIEW) as LeaveReviewFragment
        val player = review.requireView().findViewById<StyledPlayerView>(R.id.videoView)!!.player!!
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertEquals(Uri.parse(review.videoUrl), player.currentMediaItem!!.localConfiguration!!.uri)
        tap(R.id.btnImpact)
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), started().data)
        assertFalse(screen is LeaveReviewFragment)
    }

    @Test
    fun becomeInfluencersAddressOpensAMailToIt() {
        val text = (open(OnboardingStep.BECOME_INFLUENCER) as BecomeInfluencerFragment).requireView().findViewById<TextView>(R.id.textView)!!
        (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single().onClick(text)
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + app.getString(R.string.become_influencer_description_third_part), mail.data.toString())
        tap(R.id.button)
        assertFalse(screen is BecomeInfluencerFragment)
    }

    @Test
    fun earnMoneysJoinMailsTheAffiliateTeam() {
        open(OnboardingStep.EARN_MONEY) as EarnMoneyWeldaLioFragment
        tap(R.id.btnJoin)
        val mail = started()
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue("affiliates@" in mail.data.toString())
        assertTrue(FirebaseAnalytics.getInstance(app).events.any { it.first == "click_profile_affilate_button" })
    }

    @Test
    fun askADogTrainerSendsTheChosenQuestionOnToTheTrainerOffer() {
        // A free user's trainer button on my courses opens this screen.
        val ask = (open(OnboardingStep.ASK_DOG_TRAINER) as AskDogTrainerFragment).viewBinding
        ask.optionFourBox.performClick()
        ask.optionTwoBox.performClick()
        idle()
        // Only the option tapped last stays checked.
        assertEquals(listOf(false, true, false, false, false),
            listOf(ask.optionOneBox, ask.optionTwoBox, ask.optionThreeBox, ask.optionFourBox, ask.optionFiveBox).map { it.isChecked })
        tap(R.id.btnContinue)
        idle()
        assertTrue(screen is DogTrainerOfferFragment)
        val sent = FirebaseAnalytics.getInstance(app).events.last { it.first == "click_trainerChat_question_continue" }
        assertEquals(2L, sent.second!!.get("ID").toString().toLong())
    }
}
