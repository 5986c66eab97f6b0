package com.weldalio.android.presentation.view.activity

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import com.weldalio.android.R
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoFullScreenActivityTest {
    @Test
    fun closingHandsBackTheVideoWithItsPosition() {
        val item = VideoContentItem("7", ContentType.VIDEO, "", "", false, false, 45_000L, VideoState.NO_PLAY)
        val intent = VideoFullScreenActivity.createIntent(RuntimeEnvironment.getApplication(), item)
        val activity = Robolectric.buildActivity(VideoFullScreenActivity::class.java, intent).setup().get()

        activity.findViewById<android.view.View>(R.id.image)!!.performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val back = result.resultIntent.getParcelableExtra<VideoContentItem>(VideoFullScreenActivity.INTENT_KEY_CONTENT)!!
        assertEquals("7", back.id)
        assertEquals(45_000L, back.lastPosition)
        assertEquals(true, activity.isFinishing)
    }
}
