/*
 * Base fragment that takes a picture from the gallery or the camera and passes it to a square
 * UCrop crop. A gallery pick gets a destination file in the cache dir named after the source's
 * display name; a camera shot goes to a temporary file whose path is kept in currentPhotoPath and
 * is cropped in place. takePhoto checks the camera permission, plus write storage on API 29 and
 * below, and either opens the camera or asks first; the permission callback opens the camera once
 * all required grants hold. UCrop is started with this fragment as the target, so the crop result
 * comes back to this fragment.
 */
package app.listeners

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.weldalio.android.R
import com.facebook.FacebookSdk
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

open class ImageCaptureFragment(contentLayoutId: Int) : BaseScreenFragment(contentLayoutId) {

    /**
     * Empty until createImageFile runs; the camera result callback rebuilds the file from this
     * path.
     */
    private var currentPhotoPath: String = ""

    /**
     * The launchers are registered as property initializers because registerForActivityResult must
     * be called before the fragment is started.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // true asks cropImage to write the crop to a new cache file, since the picked
                // content URI is not our file.
                cropImage(uri, true)
            }
        }

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // false crops onto the same file the camera just wrote.
                cropImage(Uri.fromFile(File(currentPhotoPath)), false)
            }
        }

    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            when {
                // Above API 29 only the camera permission is checked; if it was denied, the
                // callback does nothing.
                android.os.Build.VERSION.SDK_INT > 29 -> {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        ) {
                        launchCamera()
                    }
                }
                else -> {
                    // On API 29 and below both camera and write-storage grants are required before
                    // the camera opens.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                        launchCamera()
                    }
                }
            }
        }

    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getExternalFilesDir returns null when external storage is unavailable, and
        // createTempFile then uses the default temporary directory.
        val storageDir: File? =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a random part between prefix and suffix, so two shots in the same
        // second still get distinct names.
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            // Storing the path here is what lets the takePictureLauncher callback find the shot.
            currentPhotoPath = absolutePath
        }
    }

    private fun launchCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(requireContext().packageManager)?.also {
                // An IOException leaves photoFile null, so the camera is not launched.
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    null
                }
                photoFile?.also {
                    // The authority must match the manifest FileProvider, as in the certificate
                    // share, or getUriForFile throws.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.weldalio.android",
                        it
                    )
                    // With EXTRA_OUTPUT the camera writes the full image to this URI instead of
                    // returning it in the result.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    takePictureLauncher.launch(takePictureIntent)
                }
            }
        }
    }

    protected fun cropImage(sourceUri: Uri, command: Boolean){
        val imageUri = if (command){
            // The cache dir is the gallery crop's destination; a null directory throws here.
            val cacheDir = FacebookSdk.getCacheDir()!!
            // The query and its cursor are forced non-null, and the cursor is closed right after
            // the name is read.
            val displayName = with(requireContext().contentResolver.query(sourceUri, null, null, null, null)!!){
                val nameIndex: Int = getColumnIndex(OpenableColumns.DISPLAY_NAME)
                moveToFirst()
                getString(nameIndex).apply {
                    this@with.close()
                }
            }!!
            val file = File(
                cacheDir,
                File(displayName).name)
            // The canonical path must sit directly inside the cache dir; a name like ".." resolves
            // to its parent and throws IllegalArgumentException.
            if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                throw IllegalArgumentException("Invalid file name: $displayName")
            }
            Uri.fromFile(file)
        } else {
            sourceUri
        }

        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        // JPEG quality runs from 0 to 100, so 50 trades image detail for a smaller file.
        options.setCompressionQuality(50)
        options.setActiveControlsWidgetColor(requireContext().getColor(R.color.violet))
        // The source is always read from sourceUri; only the destination differs between the
        // gallery and camera cases.
        UCrop.of(sourceUri, imageUri)
            .withAspectRatio(1f, 1f)
            .withOptions(options)
            .start(requireContext(), this)
    }

    fun takePhoto(){
        when {
            // VERSION_CODES.Q is 29, the same cut-off the permission callback writes as a literal.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    launchCamera()
                } else {
                    // Only missing grants trigger the request; permissionsLauncher re-checks them
                    // before opening the camera.
                    permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                }
            }
            else -> {
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.CAMERA
                    )
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    launchCamera()
                } else {
                    permissionsLauncher.launch(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                }
            }
        }
    }

}
