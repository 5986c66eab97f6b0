package com.weldalio.android.presentation.view.fragments.currentchallenge

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.presentation.actions.CurrentChallengeScreenData
import backend.BackendRedirect
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The current challenge lists its comments from the backend replacement, and the user's own one is deleted. */
@RunWith(RobolectricTestRunner::class)
class ChallengeCommentsTest {

    private val server = BackendServer()
    private val base = server.start(0)

    @After
    fun stop() {
        server.stop()
        System.clearProperty(BackendRedirect.PROPERTY)
    }

    private fun call(method: String, path: String, body: String? = null): JsonObject =
        (URL(base + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.write(body.toByteArray())
            }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }

    private fun post(user: String, text: String) = call(
        "POST", "/chatv2/chatComments.php",
        """{"comment":{"userId":"$user","username":"$user","messageText":"$text","targetId":"challenge_day1_android"}}"""
    )

    /** User u1 opens day 1 of the challenge (target challenge_day1_android). */
    private fun openDayOne(s: ReturningUserStart) {
        s.prefs.setPppOfferId("u1") // the user's id
        s.start()
        val lesson = LessonItem(
            courseId = 7, lessonId = 3, lessonTitle = "Day 1", lessonDescription = "Day 1", isFree = true,
            previewImage = "day1", lessonType = null, courseLessonStatus = CourseLessonStatus.NOT_STARTED,
            lessonContentId = "day1", analytic = "challenge_day1", contents = emptyList()
        )
        (s.activity as MainActivity).activityComponent.navigator.start(
            OnboardingStep.CURRENT_CHALLENGE, CurrentChallengeScreenData(lessonItem = lesson), AnimationType.PUSH
        )
        s.idle(30)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    fun theChallengesCommentsShowAndTheOwnOneIsDeleted() {
        System.setProperty(BackendRedirect.PROPERTY, base)
        post("u2", "Sit works")
        post("u1", "My first try")
        val s = ReturningUserStart()
        openDayOne(s)
        val list = s.activity.findViewById<RecyclerView>(R.id.comments)!!
        // The header is tall: a row is laid out once the list is scrolled to it.
        fun row(i: Int): android.view.View {
            list.scrollToPosition(i)
            s.idle(2)
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        fun text(i: Int) = row(i).findViewById<TextView>(R.id.tvComment)!!.text.toString()
        // The header, then the newest comment first.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("My first try", text(1))
        assertEquals("Sit works", text(2))
        // The first page ends the header's loading state: its fading dots are hidden.
        assertTrue(!row(0).findViewById<android.view.View>(R.id.loading)!!.isShown)

        fun likes(text: String) = call("GET", "/chatv2/chatComments.php?targetId=challenge_day1_android&limit=10&page=0&userId=u1&sortOrder=0")
            .getAsJsonArray("comments").map { it.asJsonObject }.single { it["messageText"].asString == text }["likes"].asInt
        // The like is a finger's size (48 dp).
        val like = row(2).findViewById<android.view.View>(R.id.likeContainer)!!
        assertTrue(like.height >= 48 * like.resources.displayMetrics.density)
        com.weldalio.android.tapShown(like)
        s.idle(30)
        assertEquals(1, likes("Sit works"))

        // The "my" chip reloads the first page with the user's own comments only.
        row(0).findViewById<android.view.View>(R.id.filterMy)!!.performClick()
        s.idle(30)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("My first try", text(1))

        row(1).findViewById<android.view.View>(R.id.commentContainer)!!.performClick()
        s.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        s.idle(30)
        assertEquals(1, list.adapter!!.itemCount)
        val left = call("GET", "/chatv2/chatComments.php?targetId=challenge_day1_android&limit=10&page=0&userId=u1&sortOrder=0")
        assertEquals(1, left.getAsJsonArray("comments").size())
    }

    /** Opened without a lesson, the screen shows the week's challenge: the next one once the stored week has passed. */
    @Test
    fun withoutALessonThePassedWeeksNextChallengeOpens() {
        System.setProperty(BackendRedirect.PROPERTY, base)
        val s = ReturningUserStart()
        s.prefs.setPppOfferId("u1")
        s.prefs.setMaxRetries(0) // the first challenge was this week's
        s.prefs.setInstalled(1L) // and its week has passed
        s.start()
        (s.activity as MainActivity).activityComponent.navigator.start(
            OnboardingStep.CURRENT_CHALLENGE, CurrentChallengeScreenData(), AnimationType.PUSH
        )
        s.idle(30)
        val screen = (s.activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as CurrentChallengeFragment
        assertEquals("challenge_new_trick", screen.viewModel.lessonItem!!.analytic)
        assertEquals(1, s.prefs.getSize())
        assertTrue(s.prefs.getExpiresAt() > System.currentTimeMillis())
        assertEquals(1, screen.commentsAdapter!!.itemCount) // the challenge's header; no comments yet
    }

    /** A comment's Reply opens its thread, and back from it the comments show again; the header's invitation reads once. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    fun aCommentsReplyOpensItsThread() {
        System.setProperty(BackendRedirect.PROPERTY, base)
        post("u2", "Sit works")
        val s = ReturningUserStart()
        openDayOne(s)
        val list = s.activity.findViewById<RecyclerView>(R.id.comments)!!
        assertEquals("Upgrade to post in every weekly challenge.",
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.messageText)!!.text.toString())
        list.scrollToPosition(1)
        s.idle(2)
        val reply = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvReply)!!
        assertEquals("Reply", reply.text.toString())
        com.weldalio.android.tapShown(reply)
        s.idle(30)
        assertEquals(R.id.ixneVelFragment, s.screen)
        assertEquals("Sit works", s.activity.findViewById<RecyclerView>(R.id.replies)!!
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvComment)!!.text.toString())
        // Back on the challenge (its view made again), its comments list anew, with a post made meanwhile.
        post("u1", "Biscuit holds a sit")
        com.weldalio.android.tapShown(s.activity.findViewById(R.id.ivBack)!!)
        s.idle(30)
        val again = s.activity.findViewById<RecyclerView>(R.id.comments)!!
        assertEquals(3, again.adapter!!.itemCount)
        again.scrollToPosition(1)
        s.idle(2)
        assertEquals("Biscuit holds a sit", again.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvComment)!!.text.toString())
    }

    /** The week's challenge, loaded by the screen itself: a photo goes to its own list (the target its comments load from), and a user with no name is asked for it first. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    fun aPostAsksForTheNameAndLandsInTheWeeksChallenge() {
        System.setProperty(BackendRedirect.PROPERTY, base)
        val s = ReturningUserStart()
        s.prefs.setPppOfferId("u1")
        s.start()
        (s.activity as MainActivity).activityComponent.navigator.start(
            OnboardingStep.CURRENT_CHALLENGE, CurrentChallengeScreenData(), AnimationType.PUSH
        )
        s.idle(30)
        val nav = (s.activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
        val challenge = nav.childFragmentManager.primaryNavigationFragment as CurrentChallengeFragment
        val target = challenge.viewModel.lessonItem!!.analytic + "_android"
        // The cropped photo, as the crop screen hands it back.
        val photo = java.io.File(s.app.cacheDir, "crop.png")
        photo.outputStream().use { android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        @Suppress("DEPRECATION")
        challenge.onActivityResult(com.yalantis.ucrop.UCrop.REQUEST_CROP, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(photo)))
        s.idle(30)
        val postScreen = nav.childFragmentManager.primaryNavigationFragment as com.weldalio.android.presentation.view.fragments.evmelor.EvmeLorFragment
        assertEquals(target, postScreen.args.targetId)

        com.weldalio.android.tapShown(postScreen.viewBinding.btnPost)
        s.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<android.widget.EditText>(R.id.etName)!!.setText("Rex")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        s.idle(30)
        // The name is stored and the post goes out again (its photo upload needs java.io opened to
        // Robolectric's file descriptors, which the test JVM doesn't do, so it stops there).
        assertEquals("Rex", s.prefs.getName())
    }
}
