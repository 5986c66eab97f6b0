/*
 * Shows a certificate and lets the user save it as certificate.pdf in Downloads or share it. When
 * prefs hold a stored path, the view restores the name and certificateFile; otherwise it opens the
 * name dialog, whose listeners receive this fragment. saveCertificate copies the file's bytes
 * through MediaStore on Android Q and later, or straight into the public Downloads directory
 * before that. While certificateFile is null it opens the name dialog again instead. A granted
 * permission result for request code 1234 retries the save.
 */
package com.weldalio.android.presentation.view.fragments

import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.weldalio.android.databinding.CertificateFragmentBinding
import com.weldalio.android.R
import dialogs.AlertDialogBuilder
import app.listeners.BaseScreenFragment
import app.listeners.CertificateCancelListener
import app.listeners.CertificateNameListener
import app.listeners.CertificateSaveListener
import app.listeners.CertificateShareClickListener
import app.purchase.CloseClickListener
import app.helpers.AppUtils
import java.io.File
import java.io.FileOutputStream

class CertificateFragment : BaseScreenFragment(R.layout.certificate_fragment) {

    val viewBinding by viewBinding({ fragment: Fragment -> CertificateFragmentBinding.bind(fragment.requireView()) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackAction("screen_puppy1_certificate")

        with(viewBinding) {
            btnShare.setOnClickListener(CertificateShareClickListener(this@CertificateFragment))
            ivClose.setOnClickListener(CloseClickListener(this@CertificateFragment, 1))
            tvSave.setOnClickListener(CertificateSaveListener(this@CertificateFragment))

            tvSave.text = AppUtils.underlineText(getString(R.string.certificate_save_to_device))

            // An empty stored path leaves certificateFile null, so the user is asked for a name
            // rather than shown a restored certificate.
            if (prefs.certificatePath.isNotEmpty()) {
                tvName.text = prefs.certificateName
                certificateFile = File(prefs.certificatePath)
            } else {
                showNameDialog()
                ivCertificate.setImageResource(2131231191)
            }
        }
    }

    fun saveCertificate() {
        if (certificateFile != null) {
            // From Q on, the copy goes through the content resolver with a relative Downloads path
            // instead of a filesystem path in the public directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = requireContext().contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "certificate.pdf")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }

                val uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
                val outputStream = resolver.openOutputStream(uri!!)
                outputStream?.use {
                    // The whole file is read into memory and written in one call, and use closes
                    // the stream even if the write throws.
                    it.write(certificateFile!!.readBytes())
                    it.flush()
                }
            } else {
                val dir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val file = File(dir.toString(), "certificate.pdf")
                val outputStream = FileOutputStream(file)
                outputStream.use {
                    it.write(certificateFile!!.readBytes())
                    it.flush()
                }
            }

            // The snackbar appears only after either branch finishes without throwing.
            AppUtils.showSnackbar(requireView(), getString(R.string.saved))
        } else {
            showNameDialog()
        }
    }

    /**
     * Stays null unless a stored path is restored in onViewCreated or another caller assigns it,
     * and while it is null, saving reopens the name dialog.
     */
    var certificateFile: File? = null

    fun showNameDialog() {
        analytics.trackAction("popup_certificate_enterName")

        val inflater: LayoutInflater = requireActivity().layoutInflater
        // The view is inflated with a null parent because the alert dialog supplies its own
        // container, and etName is handed to CertificateNameListener for the OK button.
        val dialogView: View = inflater.inflate(R.layout.add_dog_name_dialog_fragment, null)
        val etName: EditText = dialogView.findViewById<EditText>(R.id.etName)!!
        AlertDialogBuilder(requireContext(), 0)
            .setView(dialogView)
            .setPositiveButton(
                R.string.btn_ok,
                CertificateNameListener(
                    etName,
                    this@CertificateFragment
                )
            )
            .setNegativeButton(
                R.string.btn_cancel,
                CertificateCancelListener(
                    this@CertificateFragment
                )
            )
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1234 with a granted first result retries the save, so a denial or an
        // empty result array does nothing.
        if (requestCode == 1234 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveCertificate()
        }
    }
}
