package com.weldalio.android.presentation.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.bridge.PreferencesSettingsStore
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.weldalio.android.R
import com.weldalio.android.afterSplash
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Deep links: an invite link that opens the app stores who invited the user; a holiday-offer link opens the promo. */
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

    @Test
    fun holidayOfferLinkFromAppsFlyerOpensThePromo() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        // AppsFlyer hands the install's conversion data to the listener that the app registered with it.
        val appsFlyer = AppsFlyerLib.getInstance()
        val listener = appsFlyer.javaClass.fields.single { it.type == AppsFlyerConversionListener::class.java }
            .get(appsFlyer) as AppsFlyerConversionListener
        listener.onConversionDataSuccess(mapOf("af_dp" to "weldalio://holidayoffer", "media_source" to "email"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().afterSplash()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PromoActionFragment)
    }
}
