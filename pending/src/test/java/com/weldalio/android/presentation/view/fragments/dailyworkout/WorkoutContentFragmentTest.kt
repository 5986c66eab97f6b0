package com.weldalio.android.presentation.view.fragments.dailyworkout

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.presentation.bindings.LessonScreenData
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

/** A workout lesson opened as the workout day opens it shows its contents, and back leaves it. */
@RunWith(RobolectricTestRunner::class)
class WorkoutContentFragmentTest {

    @Test
    fun `the lesson's contents are listed and back closes the screen`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val lesson = LessonItem(
            courseId = 7, lessonId = 3, lessonTitle = "Sit", lessonDescription = "Sit", isFree = true,
            previewImage = null, lessonType = null, courseLessonStatus = CourseLessonStatus.NOT_STARTED,
            lessonContentId = "sit",
            contents = listOf(TextContentItem("1", ContentType.TEXT, "Hold a treat above the nose", TextType.TEXT, null))
        )
        activity.activityComponent.navigator.start(
            OnboardingStep.WORKOUT_CONTENT, LessonScreenData("WorkoutContentScreenData", lesson), AnimationType.PUSH
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val screen = current(activity)
        assertTrue(screen is WorkoutContentFragment)
        val list = (screen as WorkoutContentFragment).viewBinding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Hold a treat above the nose", (list.getChildAt(0) as TextView).text.toString())

        screen.viewBinding.ivBack.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(current(activity) !is WorkoutContentFragment)
    }

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
