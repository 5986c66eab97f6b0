package com.weldalio.android.presentation.view.fragments.challengepostsuccess

import android.content.Intent
import app.evmelor.EvmeLorSuccessScreenData
import app.navigation.OnboardingStep
import com.weldalio.android.models.data.Comment
import com.weldalio.android.presentation.view.fragments.LearnStart
import com.weldalio.android.presentation.view.fragments.LearnStart.screen
import com.weldalio.android.presentation.view.fragments.LearnStart.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A free challenge's post, once sent: the success screen shows it and its share button opens the share chooser. */
@RunWith(RobolectricTestRunner::class)
class ChallengePostSuccessTest {

    @Test
    fun thePostedPhotoIsShownAndShared() {
        val activity = LearnStart.tabs()
        val posted = Comment("u1", "Rex", "c1", 1L, "Sitting pretty", "challenge_sit_photo_android", 0, false, null, null,
            listOf("file:///android_asset/sit.webp"), false)
        LearnStart.open(activity, OnboardingStep.CHALLENGE_POST_SUCCESS, EvmeLorSuccessScreenData("EvmeLorSuccessScreenData", posted))
        val success = screen(activity) as EvmeLorSuccessFragment
        assertEquals("Sitting pretty", success.binding.messageTextView.text.toString())

        tap(success.binding.btnShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }
}
