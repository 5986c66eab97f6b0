package com.weldalio.android.presentation.view.fragments

import com.weldalio.android.forgetFileProviderRoots
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.content.DialogInterface
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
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
import java.io.OutputStream
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A first certificate: the placeholder and the name dialog, then the PDF written with the name.
 * The certificate of a user who named it before: it shows the name and shares the PDF.
 * (Saving to Downloads waits for the JVM's java.io opening that Robolectric's content resolver needs
 * to close its stream.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CertificateTest.NativePdf::class])
class CertificateTest {

    /**
     * Robolectric has no native PDF library (its PdfDocument is closed from the start): the native
     * calls get a handle and write a PDF header, so that the app's own PdfDocument calls run through.
     */
    @Implements(PdfDocument::class)
    class NativePdf {
        @Implementation
        protected fun nativeCreateDocument(): Long = 1L

        @Implementation
        protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) = out.write("%PDF-1.4\n".toByteArray())

        companion object {
            @JvmStatic
            @Implementation
            protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long {
                page = width to height
                return 1L
            }

            var page = 0 to 0
        }
    }

    @Test
    fun firstCertificateAsksForTheNameAndWritesThePdf() {
        val s = ReturningUserStart()
        s.prefs.setRegion("") // no certificate yet
        s.start()
        (s.activity as BaseMainActivity).activityComponent.navigator.start(OnboardingStep.CERTIFICATE, null, AnimationType.PUSH)
        s.idle()
        assertEquals(R.id.certificateFragment, s.screen)
        assertNotNull(s.activity.findViewById<ImageView>(R.id.ivCertificate)!!.drawable)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etName)!!.setText(" Rex ")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        s.idle()

        assertEquals("Rex", s.activity.findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertEquals("Rex", s.prefs.getDogName())
        val pdf = File(s.prefs.getLanguage()) // "certificate_image"
        assertEquals("certificate.pdf", pdf.name)
        assertTrue(pdf.readBytes().decodeToString(0, 5) == "%PDF-")
        // The page takes the template's size: an A4 certificate (landscape, in points), where the name fits.
        assertEquals(842 to 595, NativePdf.page)
    }

    @Test
    fun certificateIsShared() {
        forgetFileProviderRoots()
        val s = ReturningUserStart()
        val pdf = File(s.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "certificate.pdf")
        pdf.parentFile!!.mkdirs()
        pdf.writeBytes("%PDF-1.4 certificate".toByteArray())
        s.prefs.setDogName("Rex") // "dog_name"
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
