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

/** My courses from the app's start: the home list shows its cards, and shows them again back from a screen it opened. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2400dp") // a tall screen: the list shows whole
class MyCoursesTest {

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theHomeListShowsItsCardsAndShowsThemAgainOnReturn() {
        val s = ReturningUserStart().start()
        s.activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.selectedItemId = R.id.myCoursesFragment
        s.idle(30)
        val cards = listOf("Today", "My course", "Puppy basics", "In progress", "Ask a dog trainer")
        assertTrue(texts(s.activity.findViewById(R.id.recycler_view)!!).containsAll(cards))

        s.tap(R.id.cardLearning) // the day card's lesson
        assertEquals(R.id.firstSessionLearningFragment, s.screen)
        s.activity.onBackPressedDispatcher.onBackPressed()
        s.idle(30)
        assertEquals(R.id.insideNavigationFragment, s.screen)
        assertTrue(texts(s.activity.findViewById(R.id.recycler_view)!!).containsAll(cards))
    }
}
