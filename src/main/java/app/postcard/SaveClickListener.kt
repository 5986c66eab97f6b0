package app.postcard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import com.weldalio.android.presentation.view.fragments.postcard.PostcardFragment

/**
 * Kind 0: saves the postcard to the gallery. Before Android 10 the storage permission is asked
 * first, under request code 1234, whose answer onRequestPermissionsResult handles.
 */
class SaveClickListener(private val fragment: PostcardFragment, private val kind: Int) : View.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(v: View?) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            fragment.requireContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
        ) {
            fragment.requestPermissions(arrayOf(permission), 1234)
        } else {
            fragment.saveToGallery()
        }
    }
}
