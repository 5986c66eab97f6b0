/*
 * Runs one of two deferred jobs when invoked, chosen by index. Index 0 reads the onboarding screen
 * data out of a fragment's arguments. Any other index decodes an ImageDecodeRequest into a
 * DecodedBitmapResult. The decode takes four passes. It reads only the bounds through a peek of
 * the buffered source, then reads EXIF orientation through a second peek. Next it derives config,
 * sample size and density scaling from the request options. Finally it consumes and closes the
 * source in the real decode. After each read it rethrows any exception the source reader recorded,
 * and a flipped or rotated result is redrawn upright before being wrapped in a drawable.
 */
package app.onboarding4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Parcelable
import app.availability.DecodeOptionKeys
import app.availability.DecodeSizeKeys
import app.decode.DecodedBitmapResult
import app.decode.DefaultPaint
import app.decode.ExifSource
import app.decode.ImageDecodeRequest
import app.decode.ImageOrientation
import app.decode.SampleSizeCalculator
import app.exif.ExifReader
import app.uri.ImageResultFactory
import app.uri.OptionUtils
import app.image2.ConfigChecker
import app.sizing.ResizePrecision
import com.weldalio.android.presentation.view.fragments.onboardinge.SecondOnBoardingEFragment
import okio.buffer
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * v must match the index: a SecondOnBoardingEFragment for 0 and an ImageDecodeRequest for every
 * other value, or the cast in invoke throws ClassCastException.
 */
class OnboardingDeferredTask(
    val index: Int, val v: Any
) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0->{
                val f = v as SecondOnBoardingEFragment
                // requireArguments throws if the fragment has no arguments, and a missing entry
                // yields null, which the cast to the non-null type rejects with an exception.
                f.requireArguments().getParcelable<Parcelable>("OnboardingEScreenData") as OnboardingEScreenData
            }

            else->{
                val request = v as ImageDecodeRequest
                val decodeOptions = BitmapFactory.Options()
                val options = request.options
                val reader = ImageDecodeRequest.ImageSourceReader(request.source.source())
                // peek() reads ahead without consuming the buffer, so the bounds pass and the EXIF
                // pass both leave the bytes in place for the final decode.
                val bufferedSource = reader.buffer()
                // With inJustDecodeBounds set, BitmapFactory returns no pixels and only fills
                // outWidth, outHeight, outMimeType and, on API 26+, outConfig, which the steps
                // below read.
                decodeOptions.inJustDecodeBounds = true
                BitmapFactory.decodeStream(
                    bufferedSource.peek().inputStream(),
                    null,
                    decodeOptions
                )
                // An exception the reader recorded during the bounds pass is rethrown here rather
                // than going on with bounds from a failed read.
                val exception = reader.exception
                if (exception != null) {
                    throw exception
                }
                decodeOptions.inJustDecodeBounds = false
                val exif: ImageOrientation
                // EXIF is read only when the request's exifPolicy accepts the MIME type from the
                // bounds pass; otherwise the image needs no flip or rotation.
                if (request.exifPolicy.supports(decodeOptions.outMimeType)) {
                    val exifReader = ExifReader(ExifSource(bufferedSource.peek().inputStream()))
                    val exifOrientation = exifReader.readOrientation()
                    // Values 2, 4, 5 and 7 mark a mirror, and the table below maps 3 and 4 to 180,
                    // 5 and 8 to 270, 6 and 7 to 90, others to 0, so 7 gives a flip plus 90
                    // degrees.
                    val flipped = exifOrientation == 2 || exifOrientation == 7 || exifOrientation == 4 || exifOrientation == 5
                    val degrees = when (exifReader.readOrientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    exif = ImageOrientation(flipped, degrees)
                } else {
                    exif = ImageOrientation.NONE
                }
                val orientationDegrees = exif.rotationDegrees
                val isFlipped = exif.isFlipped
                val exception2 = reader.exception
                if (exception2 != null) {
                    throw exception2
                }
                decodeOptions.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                // The color-space option is applied only on API 26 and later and only when one is
                // set.
                if (sdkInt >= 26 && DecodeOptionKeys.getColorSpace(options) != null) {
                    com.google.android.exoplayer2.b_2.b(
                        decodeOptions,
                        OptionUtils.getValue(options, DecodeOptionKeys.colorSpaceKey)
                    )
                }
                val value = OptionUtils.getValue(options, DecodeOptionKeys.premultipliedAlphaKey)
                val context = options.context
                decodeOptions.inPremultiplied = value
                var preferredConfig: Bitmap.Config? = OptionUtils.getValue(options, DecodeOptionKeys.bitmapConfigKey)
                // The upright copy made below takes the decoded bitmap's config, so when a flip or
                // rotation is needed and the config is null or flagged by
                // ConfigChecker.isHardware, ARGB_8888 is used instead.
                if ((isFlipped || orientationDegrees > 0) && (preferredConfig == null || ConfigChecker.isHardware(
                        preferredConfig
                    ))
                ) {
                    preferredConfig = Bitmap.Config.ARGB_8888
                }

                // RGB_565 replaces ARGB_8888 only when the option allows it and the bounds pass
                // reported image/jpeg; other configs and formats stay as they are.
                if (OptionUtils.getValue(options, DecodeOptionKeys.allowRgb565Key) && preferredConfig == Bitmap.Config.ARGB_8888 && decodeOptions.outMimeType == "image/jpeg") {
                    preferredConfig = Bitmap.Config.RGB_565
                }

                // On API 26+ a source the bounds pass reported as RGBA_F16 keeps RGBA_F16 unless
                // HARDWARE was chosen, overriding the choice above.
                decodeOptions.inPreferredConfig = if (sdkInt >= 26 && decodeOptions.outConfig == Bitmap.Config.RGBA_F16 && preferredConfig != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    preferredConfig
                }

                val outWidth = decodeOptions.outWidth
                val outHeight = decodeOptions.outHeight

                // Zero or negative bounds mean the size is unknown, so the image is decoded at
                // full size with no density scaling.
                if (outWidth <= 0 || outHeight <= 0) {
                    decodeOptions.inSampleSize = 1
                    decodeOptions.inScaled = false
                } else{

                    // The target is computed against the upright size, so a 4000x3000 image
                    // rotated 90 degrees is sized as 3000x4000.
                    val rotatedWidth = if (orientationDegrees == 90 || orientationDegrees == 270) outHeight else outWidth
                    val rotatedHeight =  if (orientationDegrees == 90 || orientationDegrees == 270) outWidth else outHeight

                    val size = options.size
                    val scaleMode = options.scale
                    val packedValue = SampleSizeCalculator.computeDstSize(
                        rotatedWidth,
                        rotatedHeight,
                        size,
                        scaleMode,
                        OptionUtils.getValue(options, DecodeSizeKeys.maxBitmapSizeKey)
                    )

                    // computeDstSize packs the destination size into one Long: width in the high
                    // 32 bits, height in the low 32 bits.
                    val i3 = (packedValue shr 32).toInt()
                    val i4 = (packedValue and 0xffffffffL).toInt()

                    // Each axis gets the largest power of two not above source over destination in
                    // integer division; a destination larger than the source gives 0, which
                    // coerceAtLeast(1) below lifts to 1.
                    val inSampleSize_2 = Integer.highestOneBit(rotatedWidth / i3)
                    val inSampleSize = Integer.highestOneBit(rotatedHeight / i4)

                    // Ordinal 0 takes the smaller per-axis factor and ordinal 1 the larger; for
                    // 4000x3000 into 1000x1000 the factors are 4 and 2, so ordinal 0 samples by 2
                    // and ordinal 1 by 4.
                    val inSampleSize_4 = when (scaleMode.ordinal) {
                        0 -> min(inSampleSize_2, inSampleSize)
                        1 -> max(inSampleSize_2, inSampleSize)
                        else -> throw NoWhenBranchMatchedException()
                    }.coerceAtLeast(1)

                    decodeOptions.inSampleSize = inSampleSize_4
                    val sampleSize = inSampleSize_4.toDouble()
                    // The remaining scale is destination over sampled size per axis: sampling
                    // 4000x3000 by 2 gives 2000x1500, factors 0.5 and about 0.667, and ordinal 0
                    // keeps the larger, giving about 1333x1000.
                    val scaleWidth = i3 / (rotatedWidth / sampleSize)
                    val scaleHeight = i4 / (rotatedHeight / sampleSize)
                    val scale = when (scaleMode.ordinal) {
                        0 -> max(scaleWidth, scaleHeight)
                        1 -> min(scaleWidth, scaleHeight)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // With INEXACT precision an upscale is dropped and the sampled size kept,
                    // while downscales still apply.
                    val actualScale = when {
                        options.precision == ResizePrecision.INEXACT && scale > 1.0 -> 1.0
                        else -> scale
                    }

                    val isScaled = actualScale != 1.0
                    decodeOptions.inScaled = isScaled

                    // BitmapFactory scales by inTargetDensity over inDensity, so the larger one is
                    // pinned at Int.MAX_VALUE to keep rounding error small; a 0.667 scale sets the
                    // target to about 1.43 billion.
                    when {
                        !isScaled -> {}
                        actualScale > 1.0 -> {

                            val scaledDensity = (Int.MAX_VALUE / actualScale).roundToInt()
                            decodeOptions.inDensity = scaledDensity
                            decodeOptions.inTargetDensity = Int.MAX_VALUE
                        }
                        else -> {
                            val scaledDensity = (Int.MAX_VALUE * actualScale).roundToInt()
                            decodeOptions.inDensity = Int.MAX_VALUE
                            decodeOptions.inTargetDensity = scaledDensity
                        }
                    }
                }

                // This decode reads the buffered source itself, consuming it, and use closes it
                // afterwards even if decoding throws.
                var bitmap = bufferedSource.use {
                    BitmapFactory.decodeStream(
                        it.inputStream(),
                        null,
                        decodeOptions
                    )
                }

                val exception3 = reader.exception
                if (exception3 != null) {
                    throw exception3
                }


                // A null bitmap with no recorded reader exception means the bytes could not be
                // decoded.
                if(bitmap == null){
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Setting density to the display's density makes BitmapDrawable report the decoded
                // pixel size instead of rescaling by the target density set above.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || orientationDegrees > 0) {
                    val matrix = Matrix()
                    val x = bitmap.width / 2f
                    val y = bitmap.height / 2f
                    // The mirror is applied before the rotation, both about the bitmap center.
                    if (isFlipped) {
                        matrix.postScale(
                            -1f,
                            1f,
                            x,
                            y
                        )
                    }
                    if (orientationDegrees > 0) {
                        matrix.postRotate(
                            orientationDegrees.toFloat(),
                            x,
                            y
                        )
                    }
                    val left = RectF(
                        0f,
                        0f,
                        bitmap.width.toFloat(),
                        bitmap.height.toFloat()
                    )
                    // Rotation about the center moves content off the origin, so the mapped bounds
                    // give the shift back to 0,0: a 400x300 bitmap turned 90 degrees maps to left
                    // 50, top -50 and moves by -50, +50 into a 300x400 canvas.
                    matrix.mapRect(left)
                    if (left.left != 0.0f || left.top != 0.0f) {
                        matrix.postTranslate(
                            -left.left,
                            -left.top
                        )
                    }
                    // Dimensions swap only for 90 and 270, and a bitmap with a null config is
                    // copied as ARGB_8888.
                    val rotatedBitmap = if (orientationDegrees != 90 && orientationDegrees != 270) {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(rotatedBitmap).drawBitmap(
                        bitmap,
                        matrix,
                        DefaultPaint.paint
                    )
                    // The source is recycled once drawn, so only the upright copy is wrapped in
                    // the result.
                    bitmap.recycle()
                    bitmap = rotatedBitmap
                }
                // The flag is true when the decode sampled down or density-scaled the image, false
                // when pixels came out at the source size.
                DecodedBitmapResult(
                    ImageResultFactory.create(
                        BitmapDrawable(
                            context.resources,
                            bitmap
                        )
                    ), decodeOptions.inSampleSize > 1 || decodeOptions.inScaled
                )
            }
        }
    }

}
