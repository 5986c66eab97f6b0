package com.weldalio.android.presentation.view.fragments

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.tapShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Account on a device in Russian or Ukrainian: the profile is the localized one (ProfileLocFragment).
 * A new user finishes onboarding N, opens it from the first tab's header avatar and sees its rows.
 */
@RunWith(RobolectricTestRunner::class)
class LocalizedProfileTest {

    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    /** The texts and click actions on onboarding N's Compose screens. */
    private fun nodes(): List<SemanticsNode> {
        val root = (activity.findViewById<ComposeView>(R.id.vCompose)!!.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }

    private fun tap(text: Int) {
        nodes().first {
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { t -> t.text }.startsWith(activity.getString(text)) &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idleFrames()
    }

    /** Onboarding N as OnboardingNTest takes it (Rex, an adult, no photo, mixed breed), then the profile. */
    private fun openProfile(): ProfileLocFragment {
        startOnboardingVariant("N").let { activity = it.first; nav = it.second }
        tapShown(activity.findViewById(R.id.btnStart)!!)
        idleFrames()
        repeat(3) { tap(R.string.btn_continue) }
        tap(R.string.onboarding_role_adult)
        tap(R.string.btn_continue)
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Rex"))
        idleFrames()
        tap(R.string.btn_continue)
        tap(R.string.i_do_not_know)
        tap(R.string.older_than_6_months)
        tap(R.string.btn_continue)
        tap(R.string.mixed_breed)
        assertEquals(R.id.insideNavigationFragment, nav.awaitDestination(R.id.insideNavigationFragment))
        idleFrames(2000)

        tapShown(activity.findViewById(R.id.ivAvatarB)!!)
        idleFrames(2000)
        assertEquals(R.id.profileLocFragment, nav.currentDestination!!.id)
        val profile = screen() as ProfileLocFragment
        assertTrue(profile.viewBinding.tvNameOld.text.startsWith("Rex"))
        // Its rows: gift, Instagram, TikTok, review, become influencer, affiliate program.
        val rows = profile.viewBinding.content
        assertEquals(6, rows.adapter!!.itemCount)
        assertEquals(6, (0 until rows.childCount).count { rows.getChildAt(it).let { row -> row.isShown && row.height > 0 } })
        return profile
    }

    private fun screen() = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    /** The shown views that read [text] and take a tap, themselves or through a parent below [root]. */
    private fun tappable(root: View, v: View, text: String): List<View> = when {
        !v.isShown -> emptyList()
        v is TextView && v.text.toString() == text ->
            listOfNotNull(generateSequence<View>(v) { if (it === root) null else it.parent as View }.firstOrNull { it.hasOnClickListeners() })
        v is ViewGroup -> (0 until v.childCount).flatMap { tappable(root, v.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Taps the profile's row that reads [text] (the gift row: its button), and answers where it led. */
    private fun tapRow(text: Int): Int {
        val rows = activity.findViewById<RecyclerView>(R.id.content)!!
        val row = tappable(rows, rows, activity.getString(text)).single()
        row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true) // scrolled to, as a user would
        idleFrames()
        tapShown(row)
        idleFrames(1000)
        return nav.currentDestination!!.id
    }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idleFrames(1000)
        assertEquals(R.id.profileLocFragment, nav.currentDestination!!.id)
    }

    @Test
    @Config(qualifiers = "ru-w360dp-h800dp")
    fun `each row of the profile opens what it names`() {
        openProfile()
        assertEquals(R.id.profileLocFragment, tapRow(R.string.account_gift))
        val gift = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, gift.action)
        @Suppress("DEPRECATION")
        val text = gift.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("https://invite.app.example/"))

        assertEquals(R.id.webViewFragment, tapRow(R.string.account_join_instagram))
        back()
        assertEquals(R.id.profileLocFragment, tapRow(R.string.account_join_tiktok))
        val tiktok = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tiktok.action)
        assertEquals("https://join.petapp.example/tiktok", tiktok.dataString)
        assertEquals(R.id.leaveReviewFragment, tapRow(R.string.account_leave_review))
        back()
        assertEquals(R.id.becomeInfluencerFragment, tapRow(R.string.become_influencer))
        back()
        assertEquals(R.id.earnMoneyWeldaLioFragment, tapRow(R.string.profile_affiliate))
    }

    @Test
    @Config(qualifiers = "ru-w360dp-h800dp")
    fun `a returning user opens the profile from the avatar atop the first tab`() {
        val start = ReturningUserStart().start().apply { idle() }
        tapShown(start.activity.findViewById<View>(R.id.trainings)!!.findViewById(R.id.ivAvatarA)!!)
        start.idle()
        assertEquals(R.id.profileLocFragment, start.screen)
    }

    @Test
    @Config(qualifiers = "uk-w360dp-h800dp")
    fun `edit and the avatar's edit open the profile editor with the dog, upgrade the paywall`() {
        val profile = openProfile()
        tapShown(profile.viewBinding.btnEdit)
        idleFrames(1000)
        assertEquals(R.id.profileEditFragment, nav.currentDestination!!.id)
        assertEquals("Rex", screen().requireView().findViewById<TextView>(R.id.tvName)!!.text.toString())
        back()

        tapShown(profile.viewBinding.ivAvatar)
        idleFrames()
        tapShown(profile.editProfileBottomSheet!!.requireView().findViewById(R.id.tvEditProfile)!!)
        idleFrames(1000)
        assertEquals(R.id.profileEditFragment, nav.currentDestination!!.id)
        back()

        tapShown(profile.viewBinding.btnUpgrade)
        idleFrames(1000)
        assertEquals(R.id.purchaseHFragment, nav.currentDestination!!.id)
    }
}
