package com.weldalio.android.presentation.view.fragments.challengedetail

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import challengedetail.LessonKeyItem
import com.weldalio.android.R
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.TextType
import com.weldalio.android.presentation.view.activity.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A challenge opened with its lesson loads the lesson's contents into its view model, and close leaves it. */
@RunWith(RobolectricTestRunner::class)
class ChallengeDetailFragmentTest {

    @Test
    fun `the challenge loads its contents and close pops the screen`() {
        val activity = com.weldalio.android.presentation.view.fragments.LearnStart.tabs()
        val text = TextContentItem("1", ContentType.TEXT, "Sit for ten seconds", TextType.TEXT, null)
        val lesson = LessonItem(
            courseId = 7, lessonId = 3, lessonTitle = "Day 1", lessonDescription = "Day 1", isFree = true,
            previewImage = null, lessonType = null, courseLessonStatus = CourseLessonStatus.NOT_STARTED,
            lessonContentId = "day1", analytic = "challenge_day1", contents = listOf(text)
        )
        activity.activityComponent.navigator.start(
            OnboardingStep.CHALLENGE_DETAILS, LessonKeyItem(ChallengeDetailFragment.ARG_DATA, lesson), AnimationType.PUSH
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val screen = current(activity)
        assertTrue("$screen", screen is ChallengeDetailFragment)
        screen as ChallengeDetailFragment
        assertEquals(listOf(text), screen.viewModel.contentItems.value)
        assertEquals(activity.getString(R.string.challenge), screen.requireView().findViewById<android.widget.TextView>(R.id.lesson_title)!!.text.toString())

        screen.requireView().findViewById<android.view.View>(R.id.iv_close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(current(activity) !is ChallengeDetailFragment)
    }

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
