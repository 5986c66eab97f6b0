package com.weldalio.android.presentation.view.fragments.dogbehaviour

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import app.di.AppGraph
import app.di3.ComponentProvider
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.LearnStart
import com.weldalio.android.presentation.view.fragments.LearnStart.screen
import com.weldalio.android.presentation.view.fragments.LearnStart.tap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Dog behaviour from the tabs: a free level, its first item's video and answers, the result; the item seen is saved. */
@RunWith(RobolectricTestRunner::class)
class DogBehaviorTest {

    @Test
    fun anAnsweredItemIsSavedAndTheResultLeadsToTheNextItem() {
        val activity = LearnStart.tabs()
        LearnStart.open(activity, OnboardingStep.DOG_BEHAVIOR_LIST)
        val list = screen(activity) as DogBehaviorListFragment
        assertEquals("Level 1", row(list.viewBinding.dogBehavior, 1).findViewById<TextView>(R.id.tvLevel)!!.text.toString())
        tap(row(list.viewBinding.dogBehavior, 1)) // row 0 is the header; row 1 is the free level 1

        val items = screen(activity) as DogBehaviorItemFragment
        assertEquals("1", items.level.dogBehaviorItem.id)
        assertEquals("What does a loose, wagging tail say?", row(items.viewBinding.recyclerView, 0).findViewById<TextView>(R.id.textView)!!.text.toString())
        tap(row(items.viewBinding.recyclerView, 0))

        val content = screen(activity) as DogBehaviorContentFragment
        assertEquals("behavior_1_tail", content.screenData.item.id)
        tap(row(content.viewBinding.contentList, 0))

        assertTrue(screen(activity) is DogBehaviorResultFragment)
        val graph = (RuntimeEnvironment.getApplication() as ComponentProvider).getComponent() as AppGraph
        val level = runBlocking { graph.dogBehaviorInteractor.fetchDogBehavior(true) }.data!!.first { it.id == "1" }
        assertEquals(CourseLessonStatus.COMPLETED, level.items.first { it.id == "behavior_1_tail" }.courseLessonStatus)

        // "Awesome" opens the level's next item.
        tap(screen(activity)!!.requireView().findViewById<android.view.View>(com.weldalio.android.R.id.btnAwesome)!!)
        assertEquals("behavior_1_yawn", (screen(activity) as DogBehaviorContentFragment).screenData.item.id)
    }

    private fun row(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)?.itemView ?: error("no row $position of ${list.adapter?.itemCount}")
}
