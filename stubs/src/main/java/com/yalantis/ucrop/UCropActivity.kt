// Stand-in for uCrop's crop screen (uCrop is not served here). It takes no gestures: it cuts
// the largest centred square (or the requested aspect ratio) out of the input picture, writes
// it to the output uri in the requested format and quality, and returns that uri.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        @Suppress("DEPRECATION")
        val input = extras.getParcelable<Uri>(UCrop.EXTRA_INPUT_URI)
        @Suppress("DEPRECATION")
        val output = extras.getParcelable<Uri>(UCrop.EXTRA_OUTPUT_URI)
        val source = input?.let { uri ->
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
        if (source == null || output == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        val ratio = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1f) /
            extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1f)
        var width = source.width
        var height = (width / ratio).toInt()
        if (height > source.height) {
            height = source.height
            width = (height * ratio).toInt()
        }
        val cropped = Bitmap.createBitmap(
            source, (source.width - width) / 2, (source.height - height) / 2, width, height
        )
        val format = Bitmap.CompressFormat.valueOf(
            extras.getString(UCrop.EXTRA_COMPRESSION_FORMAT) ?: Bitmap.CompressFormat.JPEG.name
        )
        // A file uri is written directly, as ContentResolver reads one.
        val out = if (output.scheme == "file") java.io.File(output.path!!).outputStream() else contentResolver.openOutputStream(output)
        out?.use {
            cropped.compress(format, extras.getInt(UCrop.EXTRA_COMPRESSION_QUALITY, 90), it)
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        finish()
    }
}
