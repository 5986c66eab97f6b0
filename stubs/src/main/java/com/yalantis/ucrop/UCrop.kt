// Stand-in for uCrop's com.yalantis.ucrop.UCrop (uCrop is not served here). Same calls as the
// app makes: build a crop request, start UCropActivity for a result, read the output uri back.
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

class UCrop private constructor(source: Uri, destination: Uri) {
    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withAspectRatio(x: Float, y: Float): UCrop = apply {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun withOptions(options: Options): UCrop = apply { extras.putAll(options.bundle) }

    fun getIntent(context: Context): Intent =
        Intent(context, UCropActivity::class.java).putExtras(extras)

    fun start(context: Context, fragment: Fragment) {
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP)
    }

    class Options {
        val bundle = Bundle()

        fun setCompressionFormat(format: Bitmap.CompressFormat) =
            bundle.putString(EXTRA_COMPRESSION_FORMAT, format.name)

        fun setCompressionQuality(quality: Int) = bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality)

        fun setActiveControlsWidgetColor(color: Int) = bundle.putInt(EXTRA_CONTROLS_COLOR, color)
    }

    companion object {
        const val REQUEST_CROP = 69
        const val EXTRA_INPUT_URI = "ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "ucrop.OutputUri"
        const val EXTRA_ASPECT_RATIO_X = "ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "ucrop.AspectRatioY"
        const val EXTRA_COMPRESSION_FORMAT = "ucrop.CompressionFormat"
        const val EXTRA_COMPRESSION_QUALITY = "ucrop.CompressionQuality"
        const val EXTRA_CONTROLS_COLOR = "ucrop.ControlsColor"

        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        @Suppress("DEPRECATION")
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
