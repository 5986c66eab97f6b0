/*
 * Renders the dog's certificate bitmap as a one-page PDF named certificate.pdf in the app's
 * external pictures folder. execute runs the work on the IO dispatcher. Afterwards the file is
 * stored on the fragment, and its path is passed to prefs.setRegion.
 */
package app.listeners

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.os.Environment
import app.helpers.createCertificateBitmap
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

public class ProfileImagesCoroutine(
  private val fragment: ProfileFragment
) {
  public suspend fun execute() {
    withContext(Dispatchers.IO) {
      ProfileImagesCoroutine.CertificatePdfCoroutine(fragment = this@ProfileImagesCoroutine.fragment).execute()
    }
  }

  private class CertificatePdfCoroutine(
    private val fragment: ProfileFragment
  ) {
    public fun execute() {
      val context: Context = this@CertificatePdfCoroutine.fragment.requireContext()
      // prefs.getDogName() must be set, otherwise this throws NullPointerException
      val bitmap: Bitmap = context.createCertificateBitmap(this@CertificatePdfCoroutine.fragment.prefs.getDogName()!!)
      val pictureDirectory: File? = this@CertificatePdfCoroutine.fragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
      val certificateFile: File = File("$pictureDirectory/certificate.pdf")
      val pdfDocument: PdfDocument = PdfDocument()
      // The page takes the bitmap's pixel size, so the bitmap fills it exactly when drawn at 0,0.
      // The 1 is the page number.
      val pageInfo: PdfDocument.PageInfo = PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create()
      val page: PdfDocument.Page = pdfDocument.startPage(pageInfo)
      val canvas: Canvas = page.getCanvas()
      canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
      pdfDocument.finishPage(page)
      try {
        // use closes the stream, and finally closes the document, even when writing throws. The
        // exception still propagates.
        FileOutputStream(certificateFile).use { pdfDocument.writeTo(it) }
      } finally {
        pdfDocument.close()
      }
      // Reached only after a successful write, so a failed write leaves the fragment's previous
      // certificateFile in place.
      this@CertificatePdfCoroutine.fragment.certificateFile = certificateFile
      this@CertificatePdfCoroutine.fragment.prefs.setRegion(this@CertificatePdfCoroutine.fragment.certificateFile!!.absolutePath)
    }
  }
}
