package com.weldalio.android.presentation.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.TextView
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.ReturningUserStart
import galteren.BaseMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The certificate of a user who named it before: it shows the name and shares the PDF.
 * (The name dialog for a first certificate waits: the screen's placeholder is the numeric drawable id
 * 0x7f0801d7, which this build's aapt gives to no drawable. Saving to Downloads waits for the JVM's
 * java.io opening that Robolectric's content resolver needs to close its stream.)
 */
@RunWith(RobolectricTestRunner::class)
class CertificateTest {

    @Test
    fun certificateIsShared() {
        val s = ReturningUserStart()
        val pdf = File(s.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "certificate.pdf")
        pdf.parentFile!!.mkdirs()
        pdf.writeBytes("%PDF-1.4 certificate".toByteArray())
        s.prefs.setPppTypeName("Rex") // "dog_name"
        s.prefs.setRegion(pdf.absolutePath) // "certificate_image"
        s.start()
        (s.activity as BaseMainActivity).activityComponent.navigator.start(OnboardingStep.CERTIFICATE, null, AnimationType.PUSH)
        s.idle()
        assertEquals(R.id.certificateFragment, s.screen)
        assertEquals("Rex", s.activity.findViewById<TextView>(R.id.tvName)!!.text.toString())

        s.tap(R.id.btnShare)
        val chooser = shadowOf(s.activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("certificate.pdf", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)

    }
}
