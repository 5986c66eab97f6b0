package com.weldalio.android.presentation.view.fragments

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
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.tapShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A new user on a device in Russian or Ukrainian: the course cards of the first tab, and the Courses tab's lessons. */
@RunWith(RobolectricTestRunner::class)
class LocalizedCoursesTest {

    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    /** Taps the Compose node of onboarding N whose texts begin with [text]. */
    private fun tap(text: String) {
        val root = (activity.findViewById<ComposeView>(R.id.vCompose)!!.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        val nodes = generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
        val action = if (text.isEmpty()) SemanticsActions.SetText else SemanticsActions.OnClick
        val node: SemanticsNode = nodes.first {
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { t -> t.text }.startsWith(text) &&
                it.config.getOrNull(action) != null
        }
        if (text.isEmpty()) node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Rex"))
        else node.config[SemanticsActions.OnClick].action!!.invoke()
        idleFrames()
    }

    /** Onboarding N as a new user goes through it: a dog parent of Rex, an adult of mixed breed, no photo; then the tabs. */
    private fun finishOnboardingN() {
        startOnboardingVariant("N").let { activity = it.first; nav = it.second }
        tapShown(activity.findViewById(R.id.btnStart)!!)
        idleFrames()
        val next = activity.getString(R.string.btn_continue)
        for (step in listOf(next, next, next, "Dog parent", next, "", next, activity.getString(R.string.i_do_not_know),
            activity.getString(R.string.older_than_6_months), next, activity.getString(R.string.mixed_breed))) tap(step)
        assertEquals(R.id.insideNavigationFragment, nav.awaitDestination(R.id.insideNavigationFragment))
    }

    private fun idle(times: Int = 20) = repeat(times) { idleFrames(); Thread.sleep(20) }

    /** The view with [id] of the row of [list] that shows the text [text]. */
    private fun around(list: View, text: String, id: Int): View {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = checkNotNull(find(list)) { "no \"$text\" shown" }
        while (view.findViewById<View>(id) == null) view = view.parent as View
        return view.findViewById<View>(id)!!
    }

    /** The first tab lists the courses vertically in these languages: each card has a height, and a tap opens its course. */
    @Test
    @Config(qualifiers = "ru-w360dp-h800dp")
    fun theFirstTabsCourseCardOpensItsCourse() {
        finishOnboardingN()
        idle()
        tapShown(around(activity.findViewById<RecyclerView>(R.id.trainings)!!, "Puppy basics", R.id.cardView))
        idle()
        assertEquals(R.id.courseDetailFragment, nav.currentDestination!!.id)
        assertEquals("Puppy basics", activity.findViewById<TextView>(R.id.course_title)!!.text.toString())
    }

    /** The Courses tab lists the course (its header, then its lessons) through LessonAdapter4 in these languages, and a lesson opens with its content. */
    @Test
    @Config(qualifiers = "uk-w360dp-h800dp")
    fun theCoursesTabListsTheLessonsAndOneOpens() {
        finishOnboardingN()
        tapShown(activity.findViewById(R.id.myCoursesFragment)!!)
        idle(40)
        val lessons = activity.findViewById<RecyclerView>(R.id.rv_lessons)!!
        // Its first row is the course's progress header (LessonAdapter4), read with the course's name, not a lesson row.
        assertEquals("Adult dog manners", lessons.getChildAt(0).findViewById<TextView>(R.id.titleText)!!.text.toString())
        tapShown(around(lessons, "Loose leash walking", R.id.tvLessonTitle).parent as View)
        idle()
        assertEquals(R.id.lessonDetailFragment, nav.currentDestination!!.id)
        assertTrue(activity.findViewById<RecyclerView>(R.id.lesson_content)!!.adapter!!.itemCount > 0)
    }
}
