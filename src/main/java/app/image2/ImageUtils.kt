/*
 * Chooses bitmap configs by API level and reads drawable sizes, preferring the real bitmap size.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build

object ImageUtils {

    val supportedConfigs: Array<Bitmap.Config>
    val defaultConfig: Bitmap.Config

    /**
     * Runs once on first access. API 26 and above add RGBA_F16 and default to HARDWARE; older
     * devices use ARGB_8888 only.
     */
    init {
        val isHardwareSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        supportedConfigs = if (isHardwareSupported) {
            arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        } else {
            arrayOf(Bitmap.Config.ARGB_8888)
        }
        defaultConfig = if (isHardwareSupported) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888
    }

    /**
     * A BitmapDrawable with a bitmap reports the bitmap's height. Any other drawable, or a missing
     * bitmap, falls back to intrinsicHeight, which can be -1.
     */
    fun getDrawableHeight(drawable: Drawable): Int {
        return when (drawable) {
            is BitmapDrawable -> drawable.bitmap?.height
            else -> null
        } ?: drawable.intrinsicHeight
    }

    fun getDrawableWidth(drawable: Drawable): Int {
        return when (drawable) {
            is BitmapDrawable -> drawable.bitmap?.width
            else -> null
        } ?: drawable.intrinsicWidth
    }
}
