package com.weldalio.android.presentation.view.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My courses from the app's start: the home list shows its cards, its course card opens the current courses, and back shows the cards again. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp") // a tall screen: the list shows whole
class MyCoursesTest {

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A returning user on the Courses tab. */
    private fun coursesTab() = ReturningUserStart().start().also {
        it.activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.myCoursesFragment
        it.idle(30)
    }

    /** Taps the clickable view that holds [text] under [root], as a person would. */
    private fun ReturningUserStart.tapCard(root: View, text: String) {
        var card = find(root, text)!!
        while (!card.hasOnClickListeners()) card = card.parent as View
        com.weldalio.android.tapShown(card)
        idle(30)
    }

    @Test
    fun theHomeListOpensTheCurrentCoursesAndShowsItsCardsAgainOnReturn() {
        val s = coursesTab()
        val cards = listOf("Today", "My course", "Puppy basics", "In progress", "Ask a dog trainer")
        assertTrue(texts(s.activity.findViewById(R.id.recycler_view)!!).containsAll(cards))

        // The course card opens the current courses.
        var card = s.find(s.activity.findViewById(R.id.recycler_view)!!, "Puppy basics")!!
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        s.idle(30)
        assertEquals(R.id.currentCoursesDetailsFragment, s.screen)
        assertTrue(texts(s.activity.window.decorView).containsAll(listOf("Puppy basics", "In progress", "Name recognition")))
        s.activity.onBackPressedDispatcher.onBackPressed()
        s.idle(30)
        assertEquals(R.id.insideNavigationFragment, s.screen)
        assertTrue(texts(s.activity.findViewById(R.id.recycler_view)!!).containsAll(cards))
    }

    @Test
    fun theNewPuppyCardOpensThePuppyFaq() {
        val s = coursesTab()
        s.tapCard(s.activity.findViewById(R.id.recycler_view)!!, "New puppy FAQ")
        assertEquals(R.id.puppyFAQFragment, s.screen)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    fun askADogTrainerOnTheCurrentCourseOpensTheAskScreenOrTheTrainerFaq() {
        val s = coursesTab()
        s.tapCard(s.activity.findViewById(R.id.recycler_view)!!, "Puppy basics")
        val ask = { s.tapCard(s.activity.findViewById(R.id.currentCourses)!!, "Ask a dog trainer") }
        ask() // a user with no access
        assertEquals(R.id.askDogTrainerFragment, s.screen)
        s.activity.onBackPressedDispatcher.onBackPressed()
        s.idle(30)
        s.prefs.setWifiOnly(false) // test-only: the purchase flow's record of a paid user ("freeUser")
        ask()
        assertEquals(R.id.dogTrainerFaqFragment, s.screen)
        val faq = s.activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as DogTrainerFaqFragment
        com.weldalio.android.tapShown(faq.viewBinding.faqList.findViewHolderForAdapterPosition(0)!!.itemView)
        s.idle(30)
        assertEquals(R.id.articleFaqFragment, s.screen)
    }

    /** The dog-behaviour card reads what it opens, at a phone's height, and opens the behaviour list. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    fun theDogBehaviourCardReadsWhatItOpens() {
        val s = coursesTab()
        val list = s.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        val label = s.app.getString(R.string.dog_behavior_header)
        repeat(30) { if (s.find(list, label) == null) { list.scrollBy(0, 300); s.idle(2) } }
        s.tapCard(list, label)
        assertEquals(R.id.dogBehaviorListFragment, s.screen)
    }
}
