package com.weldalio.android.presentation.view.fragments.currentchallenge

import com.weldalio.android.afterSplash
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.presentation.actions.CurrentChallengeScreenData
import app.referral.PhotoPickerSheet
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.activity.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The current challenge offers the photo picker, whose gallery choice asks for an image, and back leaves it. */
@RunWith(RobolectricTestRunner::class)
class CurrentChallengeFragmentTest {

    @Test
    fun `the photo button's gallery choice asks for an image and back pops the screen`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.afterSplash()
        val lesson = LessonItem(
            courseId = 7, lessonId = 3, lessonTitle = "Day 1", lessonDescription = "Day 1", isFree = true,
            previewImage = "day1", lessonType = null, courseLessonStatus = CourseLessonStatus.NOT_STARTED,
            lessonContentId = "day1", analytic = "challenge_day1", contents = emptyList()
        )
        activity.activityComponent.navigator.start(
            OnboardingStep.CURRENT_CHALLENGE, CurrentChallengeScreenData(lessonItem = lesson), AnimationType.PUSH
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val screen = current(activity)
        assertTrue(screen is CurrentChallengeFragment)
        screen as CurrentChallengeFragment
        assertEquals(lesson, screen.screenData!!.lessonItem)

        screen.viewBinding.addPhoto.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sheet = screen.childFragmentManager.fragments.filterIsInstance<PhotoPickerSheet>().single()
        sheet.requireView().findViewById<android.view.View>(R.id.tvChooseFromGallery)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val asked = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, asked.action)
        assertEquals("image/*", asked.type)
        assertTrue(screen.childFragmentManager.fragments.none { it is PhotoPickerSheet })

        screen.viewBinding.ivBack.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(current(activity) !is CurrentChallengeFragment)
    }

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
