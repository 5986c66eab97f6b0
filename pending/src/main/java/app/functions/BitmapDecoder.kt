/*
 * Kind 0 invokes a Worker and returns Unit, and any other kind decodes a BitmapSourceDecoder's
 * source into a DecodedImage. The decode reads one buffered source up to three times: a peeked
 * pass for bounds only, an optional peeked pass for EXIF, then the real decode that consumes the
 * source. Bounds, EXIF flip and rotation, and the request's config, size and scale fill in
 * BitmapFactory.Options. If the image is flipped or rotated, the decoded bitmap is then drawn onto
 * a new bitmap, and the result is wrapped in a BitmapDrawable. Errors recorded by the tracking
 * source are rethrown after every pass.
 */
package app.functions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import e8.BitmapPaints
import e8.BitmapSourceDecoder
import e8.DecodedImage
import e8.ExifInputStream
import e8.ExifMimeTypes
import e8.ExifOrientation
import e8.ResourceSourceInfo

import k5.ExifReader

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import n8.TargetSize

import okio.buffer

import r8.ConfigChecks
import r8.SizeUtils

import y5.Worker

class BitmapDecoder(
    val kind: Int,
    val data: Any,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (data as Worker).invoke()
                return Unit
            }
            else -> {
                val decoder = data as BitmapSourceDecoder

                val options = BitmapFactory.Options()

                val request = decoder.decodeOptions
                val source = decoder.decodeSource
                // Wrapping the source records read exceptions. They can then be rethrown after
                // each BitmapFactory pass instead of showing up only as missing bounds or a null
                // bitmap.
                val errorSource = BitmapSourceDecoder.ErrorTrackingSource(source.source())

                val source1 = errorSource.buffer()
                options.inJustDecodeBounds = true
                // A peek reads ahead without consuming source1, so the full bytes remain for the
                // EXIF pass and the final decode. With inJustDecodeBounds set, only the size and
                // type fields of options are filled in.
                val peek1 = source1.peek()
                BitmapFactory.decodeStream(peek1.inputStream(), null, options)
                errorSource.exception?.let {
                    throw it
                }
                // This must be reset before the final decode, or that decode would again return no
                // pixels.
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType

                val ordinal = decoder.orientationMode.ordinal
                // An orientationMode ordinal of 0 ignores EXIF. Ordinal 1 reads EXIF only for MIME
                // types in ExifMimeTypes.supported, and ordinal 2 reads it for any type.
                val exifOrientation = when {
                    ordinal == 0 -> ExifOrientation.NONE
                    ordinal == 1 && (outMimeType == null || !ExifMimeTypes.supported.contains(outMimeType)) ->
                        ExifOrientation.NONE

                    ordinal == 1 || ordinal == 2 -> {
                        val peek2 = source1.peek()
                        val exifStream = ExifInputStream(peek2.inputStream())

                        val exifReader = ExifReader(exifStream)
                        val orientation = exifReader.getOrientation()
                        // Orientation values 2, 4, 5 and 7 count as flipped. Combined with the
                        // rotation mapping below, 7 gives a flip plus 90 degrees, and 3 gives 180
                        // degrees with no flip.
                        val isFlippedHorizontally =
                            orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val rotationDegrees = when (exifReader.getOrientation()) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        ExifOrientation(isFlippedHorizontally, rotationDegrees)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                val rotationDegrees = exifOrientation.rotationDegrees
                val isFlipped = exifOrientation.isFlipped

                // The EXIF pass reads through the same tracked source, so its read failures
                // surface here.
                errorSource.exception?.let {
                    throw it
                }

                val myBitMapOptions = options

                myBitMapOptions.inMutable = false

                if (Build.VERSION.SDK_INT >= 26) {
                    request.colorSpace?.let {
                        options.inPreferredColorSpace = it
                    }
                }

                options.inPremultiplied = request.premultiplied

                var config = request.config

                val context = request.context
                val size = request.size

                // Flipping or rotating needs a software bitmap to draw into
                if ((isFlipped || rotationDegrees > 0) && (config == null || ConfigChecks.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When allowRgb565 is set, a JPEG asked for as ARGB_8888 is narrowed to RGB_565,
                // since JPEG carries no alpha.
                if (request.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // On API 26 and above, a source whose bounds pass reported RGBA_F16 keeps that
                // config unless a hardware bitmap was requested.
                options.inPreferredConfig = if (
                    Build.VERSION.SDK_INT >= 26 &&
                    options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                val metadata = source.metadata()
                // A resource at original size is not subsampled. BitmapFactory instead scales it
                // from the resource's density to the display's density.
                if (metadata is ResourceSourceInfo && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        val scale = request.scale
                        // Width and height swap for 90 and 270 degrees because the target size
                        // applies to the image after rotation.
                        val srcWidth = if (rotationDegrees == 90 || rotationDegrees == 270) outHeight else outWidth
                        val srcHeight = if (rotationDegrees == 90 || rotationDegrees == 270) outWidth else outHeight
                        val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else SizeUtils.toPx(size.width, scale)
                        val dstHeight =
                            if (size == TargetSize.ORIGINAL) srcHeight else SizeUtils.toPx(size.height, scale)
                        // Example: a 4000x3000 source and a 1000x1000 target give a width sample
                        // of highestOneBit(4)=4 and a height sample of highestOneBit(3)=2. Ordinal
                        // 0 takes 2, so neither side drops below the target, and ordinal 1 takes
                        // 4. A target larger than the source gives 0, which coerceAtLeast raises
                        // to 1.
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                        val sampleSize = when (scale.ordinal) {
                            0 -> min(widthSample, heightSample)
                            1 -> max(widthSample, heightSample)
                            else -> throw NoWhenBranchMatchedException()
                        }.coerceAtLeast(1)
                        options.inSampleSize = sampleSize
                        // Continuing with sample 2, the decoded size is 2000x1500, so the percents
                        // are 0.5 and about 0.667. Ordinal 0 takes the larger, 0.667, which gives
                        // 1333x1000.
                        val widthPercent = dstWidth / (srcWidth / sampleSize.toDouble())
                        val heightPercent = dstHeight / (srcHeight / sampleSize.toDouble())
                        val scaleFactor = when (scale.ordinal) {
                            0 -> max(widthPercent, heightPercent)
                            1 -> min(widthPercent, heightPercent)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With limitUpscale, a factor above 1 is capped at 1, so the bitmap is
                        // never enlarged past its sampled size.
                        val d = if (
                            request.limitUpscale &&
                            scaleFactor > 1.0
                        ) {
                            1.0
                        } else {
                            scaleFactor
                        }
                        options.inScaled = d != 1.0
                        // BitmapFactory scales by inTargetDensity / inDensity. Pinning one side to
                        // Int.MAX_VALUE and deriving the other from d keeps that ratio close to d.
                        // For d = 0.667, the target density is about 0.667 times Int.MAX_VALUE.
                        if (d != 1.0) {
                            if (d > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / d).roundToInt()
                                options.inTargetDensity = Integer.MAX_VALUE
                            } else {
                                options.inDensity = Integer.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * d).roundToInt()
                            }
                        }
                    } else {
                        // Without known bounds there is nothing to compute a ratio from, so the
                        // image is decoded at full size.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // use closes source1 after this final, consuming read.
                val decodeStream = source1.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                errorSource.exception?.let {
                    throw it
                }
                // A null result with no recorded source error means the bytes could not be decoded
                // as an image.
                if (decodeStream == null) {
                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory " +
                            "could not decode the image data read from the input source (e.g. " +
                            "network, disk, or memory) as it's not encoded as a valid image format."
                    )
                }

                // Setting the display density on the bitmap keeps the BitmapDrawable, built from
                // the same resources, from applying further density scaling.
                decodeStream.density = context.resources.displayMetrics.densityDpi

                var bmp = decodeStream
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()

                    // Flipping and rotating pivot on the centre, which can push the image off the
                    // origin. mapRect finds where the bounds land, and the translation moves them
                    // back. For example, a 400x300 bitmap turned 90 degrees maps to left 50, top
                    // -50, so it is shifted by -50, +50 into a 300x400 bitmap.
                    val f1 = decodeStream.width / 2f
                    val f2 = decodeStream.height / 2f

                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, f1, f2)
                    }

                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), f1, f2)
                    }

                    val rectF = RectF(
                        0f, 0f, decodeStream.width.toFloat(), decodeStream.height.toFloat()
                    )
                    matrix.mapRect(rectF)

                    if (rectF.left != 0f || rectF.top != 0f) {
                        matrix.postTranslate(-rectF.left, -rectF.top)
                    }

                    val bmp2: Bitmap
                    // Quarter turns swap width and height. A null config falls back to ARGB_8888.
                    if (rotationDegrees == 90 || rotationDegrees == 270) {
                        bmp2 = Bitmap.createBitmap(
                            decodeStream.height,
                            decodeStream.width,
                            decodeStream.config ?: Bitmap.Config.ARGB_8888
                        )

                    } else {
                        bmp2 = Bitmap.createBitmap(
                            decodeStream.width,
                            decodeStream.height,
                            decodeStream.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    val canvas = Canvas(bmp2)
                    canvas.drawBitmap(decodeStream, matrix, BitmapPaints.paint)
                    // Once the decoded bitmap has been drawn into bmp2, it is recycled to release
                    // its pixels.
                    decodeStream.recycle()
                    bmp = bmp2
                }

                val resources: Resources = context.resources

                val bitmapDrawable = BitmapDrawable(resources, bmp)

                // This is true when any subsampling or density scaling was applied during the
                // decode.
                val isSampled: Boolean = options.inSampleSize > 1 || options.inScaled

                return DecodedImage(bitmapDrawable, isSampled)
            }
        }
    }
}
