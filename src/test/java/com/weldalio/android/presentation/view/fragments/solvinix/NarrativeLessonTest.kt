package com.weldalio.android.presentation.view.fragments.solvinix

import androidx.recyclerview.widget.RecyclerView
import app.bridge.ResourceProvider
import app.converter.CourseContentConverter
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.resources2.JsonResourceLoader
import app.solvinix.SolviNixScreenData
import com.google.gson.reflect.TypeToken
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import com.weldalio.android.models.data.Course
import com.weldalio.android.models.domain.LessonType
import galteren.BaseMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A narrative lesson, opened as the course screen opens a lesson with steps (the puppy course's narrative
 * lesson, which the course's age plan leaves out of its list): the screen opens on its first step.
 */
@RunWith(RobolectricTestRunner::class)
class NarrativeLessonTest {

    @Test
    fun aNarrativeLessonOpensOnItsFirstStep() {
        val s = ReturningUserStart().start()
        val db = ((s.app as app.di3.ComponentProvider).getComponent() as app.di.AppGraph).database
        val course = JsonResourceLoader().loadResource<Course>("courses/course_puppy.json", object : TypeToken<Course>() {}.type)!!
        val narrative = runBlocking { CourseContentConverter(course, ResourceProvider(s.app), db.lessonDao()).convertCourse() }.lessons[2]
        assertEquals(LessonType.NARRATIVE, narrative.lessonType)
        (s.activity as BaseMainActivity).activityComponent.navigator.start(
            OnboardingStep.NARRATIVE_DETAIL, SolviNixScreenData(lessonItem = narrative, lessonNumber = 0, duration = 3, source = "mainTab"), AnimationType.PUSH
        )
        for (i in 0 until 5) { s.idle(10); Thread.sleep(100) }
        assertEquals(R.id.solviNixFragment, s.screen)
        val list = s.activity.findViewById<RecyclerView>(R.id.content)!!
        assertTrue(list.childCount > 0)
        assertEquals("Your puppy is sniffing the grass. What do you do?", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.textView)!!.text.toString())
    }
}
