package com.weldalio.android.presentation.view.fragments.postcard

import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.postcard.PostcardParams
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.SplashFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The small screens: the postcard saves its picture and shares it through the share sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore.insertImage decodes the saved picture with ImageDecoder, which needs native graphics
class PostcardFragmentTest {

    @Test
    fun postcardSavesAndShares() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        for (i in 0 until 200) {
            if (host.childFragmentManager.primaryNavigationFragment.let { it != null && it !is SplashFragment }) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        activity.activityComponent.navigator.start(OnboardingStep.POST_CARD, PostcardParams("1", 5), AnimationType.PUSH)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val postcard = host.childFragmentManager.primaryNavigationFragment as PostcardFragment
        // The device's media store, which Robolectric leaves out: each inserted picture gets the next id and its bytes.
        val pictures = mutableListOf<ByteArrayOutputStream>()
        shadowOf(activity.contentResolver).setNextDatabaseIdForInserts(1)
        for (id in 0..3) shadowOf(activity.contentResolver).registerOutputStreamSupplier(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toLong())
        ) { ByteArrayOutputStream().also { pictures += it } }

        postcard.requireView().findViewById<View>(R.id.tvSave)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(File(activity.filesDir, "postcard1.png").length() > 0)
        assertTrue(pictures.single().size() > 0)

        postcard.requireView().findViewById<View>(R.id.btnShare)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
    }
}
