/*
 * Handles the OK button of the certificate name dialog: it checks the typed name, saves it, and
 * renders the certificate bitmap into a single-page PDF under the app's pictures folder. On
 * success, the file and its path are kept on the fragment and in prefs, and the dialog is closed;
 * otherwise a snackbar asks again.
 */
package app.listeners

import android.content.DialogInterface
import android.graphics.pdf.PdfDocument
import android.os.Environment
import android.widget.EditText
import app.helpers.AppUtils
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.CertificateFragment
import java.io.File
import java.io.FileOutputStream

class CertificateNameListener(
    private val nameInput: EditText,
    private val fragment: CertificateFragment
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The name must have at least two characters after trimming, so "  A " (length 1 once
        // trimmed) shows the error.
        if (nameInput.text != null && nameInput.text.trim().length >= 2) {
            fragment.prefs.note = nameInput.text.trim().toString()
            AppUtils.hideKeyboard(context = fragment.requireContext(), nameInput)
            fragment.viewBinding.tvName.text = fragment.prefs.getDogName()
            val bitmap = AppUtils.createCertificateBitmap(
                context = fragment.requireContext(),
                fragment.prefs.getDogName()!!
            )

            val file = File(
                fragment.requireActivity()
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/certificate.pdf"
            )
            val pdfDocument = PdfDocument()
            // The page is exactly the bitmap's size, and the bitmap is drawn at the origin, so it
            // fills the page unscaled.
            val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
            val page = pdfDocument.startPage(pageInfo)

            val canvas = page.canvas

            canvas.drawBitmap(bitmap, 0F, 0F, null)

            // The page must be finished before writeTo, or the document cannot be written.
            pdfDocument.finishPage(page)

            try {
                FileOutputStream(file).use { pdfDocument.writeTo(it) }
            } finally {
                // Closing in finally frees the document even if writing throws. The exception then
                // skips the steps below, so nothing is stored and the dialog is not dismissed.
                pdfDocument.close()
            }

            fragment.certificateFile = file
            fragment.prefs.setRegion(fragment.certificateFile!!.absolutePath)
            fragment.analytics.trackAction("click_certificate_enterName_Ok")

            dialog.dismiss()
        } else {
            AppUtils.showSnackbar(
                fragment.requireView(),
                fragment.getString(R.string.lets_chat_error_name)
            )
        }
    }
}
