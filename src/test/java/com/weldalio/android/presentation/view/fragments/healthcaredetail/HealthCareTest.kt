package com.weldalio.android.presentation.view.fragments.healthcaredetail

import android.view.View
import app.listeners.HealthCareScreenData
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.HealthCareListFragment
import com.weldalio.android.presentation.view.fragments.LearnStart
import com.weldalio.android.presentation.view.fragments.LearnStart.screen
import com.weldalio.android.presentation.view.fragments.LearnStart.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Health care from the tabs: the list, a topic's detail, and its video full screen. */
@RunWith(RobolectricTestRunner::class)
class HealthCareTest {

    @Test
    fun aTopicShowsItsContentAndPlaysItsVideoFullScreen() {
        val activity = LearnStart.tabs()
        LearnStart.open(activity, OnboardingStep.HEALTH_CARE_LIST, HealthCareScreenData("HealthCareScreenData", "knowledge"))
        val list = screen(activity) as HealthCareListFragment
        assertEquals(2, list.viewBinding.content.adapter!!.itemCount)
        tap(list.viewBinding.content.findViewHolderForAdapterPosition(1)!!.itemView)

        val detail = screen(activity) as HealthCareDetailFragment
        assertEquals(activity.getString(R.string.health_teeth_title), detail.viewBinding.lessonTitle.text.toString())
        val content = detail.viewBinding.lessonContent
        assertEquals(3, content.adapter!!.itemCount)
        content.scrollToPosition(1) // the video
        LearnStart.settle()
        val video = content.findViewHolderForAdapterPosition(1)?.itemView
            ?: error("no video row: height ${content.height}, rows ${content.childCount}")
        tap(video.findViewById<View>(R.id.exoFullscreen)!!)
        assertEquals(
            "com.weldalio.android.presentation.view.activity.VideoFullScreenActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }
}
