package com.weldalio.android.presentation.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.bridge.PreferencesSettingsStore
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Deep links: an invite link that opens the app stores who invited the user. */
@RunWith(RobolectricTestRunner::class)
class MainActivityDeepLinkTest {

    @Test
    fun inviteLinkStoresTheInviter() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://weldalio.example/invite?invitedby=u7"), app, MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("u7", PreferencesSettingsStore(app).getUrl())
    }
}
