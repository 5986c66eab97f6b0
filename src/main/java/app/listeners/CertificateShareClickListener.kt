/*
 * Shares the fragment's certificate PDF through the system chooser with a text and link, or shows
 * the name dialog when no certificate file exists yet.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.CertificateFragment

class CertificateShareClickListener(private val fragment: CertificateFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The action is tracked on every click, before the file check, so both branches are
        // counted.
        fragment.analytics.trackAction("click_puppy1_certificate_share")
        if (fragment.certificateFile != null){
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // The read-grant flag lets the app chosen in the chooser open the content URI
                // without storage permission.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // getUriForFile throws IllegalArgumentException unless this authority matches a
                // FileProvider in the manifest whose paths cover the file.
                val photoUri: Uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "com.weldalio.android",
                    fragment.certificateFile!!
                )
                fragment.requireContext().grantUriPermission(fragment.requireActivity().packageName, photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(
                    Intent.EXTRA_TEXT,
                    fragment.getString(R.string.certificate_share_text, "https://links.example/certificate")
                )
                putExtra(Intent.EXTRA_STREAM, photoUri)
                type = "application/pdf"
            }
            // The chooser makes the user pick a target each time instead of reusing a default app.
            fragment.startActivity(Intent.createChooser(shareIntent, "Share with"))
        } else {
            fragment.showNameDialog()
        }
    }
}
