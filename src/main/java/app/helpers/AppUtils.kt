/*
 * Stateless Android helpers used around the app. They build Glide request options with a spinning
 * violet placeholder, format per-day prices in a product's currency, and check a subscription list
 * for particular access levels or SKUs. Other helpers count calendar months, hash strings, share
 * text with a result broadcast, style a snackbar, draw a nickname onto a certificate bitmap and
 * map numeric course ids to course key strings. The three request builders all take a new spinner
 * from createLoadingSpinner and start it before using it as the placeholder. No function keeps
 * state between calls.
 */
@file:JvmName("AppUtilsKt")

package app.helpers

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.billing.Product2
import com.bumptech.glide.request.RequestOptions
import units.BitUtils
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.weldalio.android.R
import com.weldalio.android.core.purchase.ProductSubscriptionModel
import com.weldalio.android.utils.ShareReceiverResult
import com.google.android.material.snackbar.Snackbar
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date

/**
 * Returns a new drawable on every call, not yet started; it only spins once start() is called,
 * which each request builder below does before handing it to Glide.
 */
fun createLoadingSpinner(context: Context): CircularProgressDrawable {
  val loadingDrawable = CircularProgressDrawable(context)
  loadingDrawable.strokeWidth = 5f
  loadingDrawable.centerRadius = 30f
  loadingDrawable.setColorSchemeColors(context.getColor(R.color.violet))
  return loadingDrawable
}

/**
 * Gives only the spinner placeholder and no transformation; dontAnimate makes Glide swap straight
 * from placeholder to image without a cross-fade.
 */
@SuppressLint("CheckResult")
fun createLoadingRequest(
  context: Context
): RequestOptions {
  val loadingDrawable = createLoadingSpinner(context)
  loadingDrawable.start()
  return RequestOptions()
    .placeholder(loadingDrawable)
    .dontAnimate()
}

/**
 * MultiTransformation applies its parts in order, so the image is centre-cropped first and the
 * cropped result gets all four corners rounded by the size_13 dimension in pixels.
 */
@SuppressLint("CheckResult")
fun createRoundedLoadingRequest(
  context: Context
): RequestOptions {
  val loadingDrawable = createLoadingSpinner(context)

  loadingDrawable.start()

  return RequestOptions()
    .placeholder(loadingDrawable)
    .dontAnimate()
    .transform(
      MultiTransformation(
        CenterCrop(),
        RoundedCorners(
          context.resources.getDimensionPixelSize(R.dimen.size_13)
        )
      )
    )
}

/**
 * GranularRoundedCorners takes radii in the order top-left, top-right, bottom-right, bottom-left,
 * so only the two top corners are rounded and the bottom edge stays square.
 */
@SuppressLint("CheckResult")
fun createCornerRoundedRequest(
  context: Context
): RequestOptions {
  val loadingDrawable = createLoadingSpinner(context)

  loadingDrawable.start()

  return RequestOptions()
    .placeholder(loadingDrawable)
    .dontAnimate()
    .transform(
      MultiTransformation(
        CenterCrop(),
        GranularRoundedCorners(
          context.resources.getDimensionPixelSize(R.dimen.size_13).toFloat(),
          context.resources.getDimensionPixelSize(R.dimen.size_13).toFloat(),
          0f,
          0f
        )
      )
    )
}

/**
 * Turns the micros price into a price per perDays unit in the product's currency, with the
 * device's default locale deciding symbol placement. For example, 9990000 micros over 30f gives
 * 0.333, which HALF_UP at two fraction digits formats as 0.33. A perDays of 0 yields an infinite
 * Float instead of throwing.
 */
fun formatPrice(productDetails: Product2, perDays: Float): String {
  val format = NumberFormat.getCurrencyInstance().apply {
    maximumFractionDigits = 2
    currency = Currency.getInstance(productDetails.currencyCode)
    roundingMode = RoundingMode.HALF_UP
  }

  val value = format.format(productDetails.priceAmountMicros / perDays / 1000000)
  return toLatinDigits(value)
}

/**
 * Computes exactly the same value as formatPrice with the same currency, digit and rounding
 * settings, and also passes the result through toLatinDigits.
 */
fun formatPricePerPeriod(productDetails: Product2, perDays: Float): String {
  val format = NumberFormat.getCurrencyInstance().apply {
    maximumFractionDigits = 2
    currency = Currency.getInstance(productDetails.currencyCode)
    roundingMode = RoundingMode.HALF_UP
  }

  val value = format.format(productDetails.priceAmountMicros / perDays / 1000000)
  return toLatinDigits(value)
}

/**
 * The span covers the whole text from index 0 to its length, so an empty string gets an empty
 * span.
 */
fun underlineText(text: String): SpannableString {
  val content = SpannableString(text)
  content.setSpan(UnderlineSpan(), 0, content.length, 0)
  return content
}

/**
 * The view's window token selects which window's soft keyboard is dismissed, so the view must be
 * attached to a window.
 */
fun Context.hideKeyboard(view: View) {
  val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  inputManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * A null list means no access. Only active entries count, and accessLevel must match the string
 * exactly.
 */
fun hasContentAndTrainerChat(subscriptions: List<ProductSubscriptionModel>?): Boolean {
  if (subscriptions == null) return false

  return subscriptions.any { it.isActive && it.accessLevel == "content_and_trainer_chat" }
}

/**
 * Reads in the opposite sense to its neighbours: a null or empty list gives true. It gives false
 * as soon as one active entry has accessLevel "standard".
 */
fun isNotStandardSubscriber(subscriptions: List<ProductSubscriptionModel>?): Boolean {
  if (subscriptions == null) return true

  return subscriptions.none { it.isActive && it.accessLevel == "standard" }
}

/**
 * Same rules as hasContentAndTrainerChat, for the "trainer_chat_only" level.
 */
fun hasTrainerChatOnly(subscriptions: List<ProductSubscriptionModel>?): Boolean {
  if (subscriptions == null) return false

  return subscriptions.any { it.isActive && it.accessLevel == "trainer_chat_only" }
}

/**
 * Checks if more than 24 hours have passed since the given timestamp.
 *
 * @param timestamp The timestamp to check, in milliseconds since the epoch.
 * @return True if the timestamp is older than 24 hours, false otherwise.
 */
fun isOlderThanOneDay(timestamp: Long): Boolean {
  val currentTime = System.currentTimeMillis()
  val twentyFourHoursInMillis = 24 * 60 * 60 * 1000L
  // A timestamp in the future makes the difference negative and returns false; an age of exactly
  // 24 hours also returns false because the comparison is strict.
  return (currentTime - timestamp) > twentyFourHoursInMillis
}

/**
 * Matches on the product SKU against two fixed strings rather than on accessLevel. A null list
 * returns false, and so does an empty one, which is the same answer that any() would give.
 */
fun hasVetOnlySubscription(subscriptions: List<ProductSubscriptionModel>?): Boolean {
  if (subscriptions == null) return false

  val vetOnlySkus = setOf(
    "doggy_android_3months_39_vetonly",
    "doggy_android_month_19_vetonly"
  )

  if (subscriptions.isEmpty()) {
    return false
  }

  return subscriptions.any { it.isActive && vetOnlySkus.contains(it.sku) }
}

/**
 * Counts whole calendar months between the two dates, whatever order they are passed in. Equal
 * dates give 0.
 */
fun countMonthsBetween(startDate: Date, endDate: Date): Int {
  var start = startDate
  var end = endDate
  val calendar = Calendar.getInstance()

  // Puts the earlier date into the calendar and the later one into start, so the loop below always
  // steps forward in time.
  if (start.before(end)) {
    calendar.time = start
    start = end
  } else {
    calendar.time = end
  }

  var count = 0
  // Steps one month at a time until reaching or passing the later date. Example: from Jan 15 to
  // Mar 10, the loop steps to Feb 15 (count 1) and then Mar 15 (count 2), which is past Mar 10.
  while (calendar.time.before(start)) {
    calendar.add(Calendar.MONTH, 1)
    count++
  }

  // Landing exactly on the later date means every step was a full month. Overshooting means the
  // last step was partial, so it is dropped: in the example, 2 becomes 1.
  return if (calendar.time == start) count else count - 1
}

fun Context.getFirstInstallTime(): Long {
  // Install time of this app's own package, in milliseconds since the epoch.
  return packageManager.getPackageInfo(packageName, 0).firstInstallTime
}

/**
 * Scales the button to 104% and back without end: REVERSE mode plays each half in 300 ms. The
 * animator is not returned, so the caller holds no handle to it.
 */
fun animatePulse(view: Button) {
  val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.04f)
  val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.04f)
  ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
    duration = 300
    repeatCount = ObjectAnimator.INFINITE
    repeatMode = ObjectAnimator.REVERSE
    start()
  }
}

/**
 * Hashes the string's UTF-8 bytes. Formatting each Byte with %02x gives two lowercase hex digits,
 * with negative bytes shown as their unsigned value, so the result is always 64 characters.
 */
fun String.sha256Hex(): String {
  val digest = MessageDigest.getInstance("SHA-256")
  val bytes = digest.digest(toByteArray())
  return bytes.fold("") { str, it -> str + "%02x".format(it) }
}

/**
 * Opens a chooser for plain text. The chooser's IntentSender sends a broadcast to
 * ShareReceiverResult once the user picks a target.
 */
fun shareText(context: Context, text: String) {
  val sendIntent: Intent = Intent().apply {
    action = Intent.ACTION_SEND
    putExtra(Intent.EXTRA_TEXT, text)
    type = "text/plain"
  }

  val receivedIntent = Intent(context, ShareReceiverResult::class.java)
  // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent, whose
  // extras are replaced. FLAG_IMMUTABLE stops the receiver-side intent from being altered.
  val pendingIntent = PendingIntent.getBroadcast(
    context,
    0,
    receivedIntent,
    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
  )

  val shareIntent = Intent.createChooser(sendIntent, "Share with", pendingIntent.intentSender)
  context.startActivity(shareIntent)
}

/**
 * Shows a long snackbar with centred text, sized to its content, at the bottom centre and lifted
 * by BitUtils.toPx(78) pixels.
 */
fun showSnackbar(view: View, text: String) {
  val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
  val snackbarView = snackbar.view

  // The non-null assertion throws if the snackbar layout has no snackbar_text view.
  snackbarView
    .findViewById<TextView>(R.id.snackbar_text)!!
    .textAlignment = View.TEXT_ALIGNMENT_CENTER

  // The cast only succeeds when the snackbar's parent is a CoordinatorLayout, so the given view
  // must sit inside one.
  val layoutParams =
    snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
  layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
  layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
  snackbarView.layoutParams = layoutParams
  snackbarView.translationY = -BitUtils.toPx(78).toFloat()

  snackbar.show()
}

/**
 * Copies the decoded certificate into a mutable ARGB_8888 bitmap, because Canvas can only draw
 * into a mutable bitmap. The text is then drawn onto that copy, which is returned.
 */
fun Context.createCertificateBitmap(nickname: String): Bitmap {
  val mutableBitmap = BitmapFactory
    .decodeResource(resources, R.drawable.certificate)
    .copy(Bitmap.Config.ARGB_8888, true)
  val canvas = Canvas(mutableBitmap)

  val typeface = Typeface.create("Helvetica", Typeface.BOLD)
  val textPaint = Paint().apply {
    style = Paint.Style.FILL
    color = Color.BLACK
    setTypeface(typeface)
    textAlign = Paint.Align.LEFT
    textSize = 34 * resources.displayMetrics.density
  }

  val textBounds = Rect()
  textPaint.getTextBounds(nickname, 0, nickname.length, textBounds)

  // A name that comes within 4 pixels of the canvas width switches to the small size; there is no
  // step between 34 and 12.
  if (textBounds.width() >= canvas.width - 4) {
    textPaint.textSize = 12 * resources.displayMetrics.density
    // Re-measure so the smaller text is centred correctly
    textPaint.getTextBounds(nickname, 0, nickname.length, textBounds)
  }

  val canvasMidX = canvas.width / 2f
  // Subtracting half the measured text width from the canvas middle centres the text horizontally.
  val textXPos = canvasMidX - textBounds.width() / 2

  // The vertical anchor sits at 3.5/9 of the height, and half the text height is added to it
  // because drawText positions by baseline. Example: a canvas 900 px tall with text 40 px high
  // puts the baseline at 350 + 20 = 370.
  val canvasMidY = canvas.height / 9f * 3.5f
  val textYPos = canvasMidY + textBounds.height() / 2f
  canvas.drawText(nickname, textXPos, textYPos, textPaint)

  return mutableBitmap
}

/**
 * Returns the first branch that matches; no value appears in two branches. Localized ids add a
 * block of hundreds to a base id, for example 500 + 7 gives "tricks_fr". Ids 9 and 10 and their
 * offset forms both map to the same games key. -1 gives an empty string, and any other unlisted id
 * gives "Undefined".
 */
fun getCourseKey(
  courseId: Int
) = when (courseId) {
  0 -> "puppy1"
  7 -> "trick"
  5 -> "canine"
  6 -> "adult"
  4 -> "AID"
  38 -> "puppy_k9"
  39 -> "adult_k9"
  40 -> "stop_leash_pulling"
  41 -> "home_alone_training"
  42 -> "stop_unwanted_barking"
  43 -> "whistle"
  44 -> "clicker"

  13 -> "skills"
  14 -> "challenge"
  15 -> "dog_fitness"
  16 -> "adult_skill-games"
  17 -> "adult_recall"
  18 -> "adult_anti-poison"
  19 -> "adult_secrets-of-training"
  20 -> "adult_obedience"
  21 -> "adult_impulse"
  22 -> "puppy_first_day"
  23 -> "puppy_junior_obedience"
  24 -> "puppy_socialization"
  25 -> "puppy_skill-games"
  26 -> "puppy_commands"
  27 -> "puppy_impulse_control"
  28 -> "puppy_anti-poison"
  29 -> "puppy_prevention"
  30 -> "puppy_hygiene"

  10 -> "games"
  9 -> "games"
  32 -> "adult_adopted"
  34 -> "puppy_crate"
  35 -> "adult_crate"
  36 -> "puppy_biting"
  12 -> "trainingTricks"
  37 -> "rendatia_training"

  100 -> "puppy1_es"
  600 -> "puppy1_zh"
  700 -> "puppy1_de"
  900 -> "puppy1_sv"
  500 -> "puppy1_fr"
  400 -> "puppy1_tr"
  800 -> "puppy1_it"
  300 -> "puppy1_ru"
  200 -> "puppy1_pt"
  1000 -> "puppy1_nl"

  107 -> "tricks_es"
  307 -> "tricks_ru"
  500 + 7 -> "tricks_fr"
  600 + 7 -> "tricks_zh"
  700 + 7 -> "tricks_de"
  800 + 7 -> "tricks_it"
  900 + 7 -> "tricks_sv"
  400 + 7 -> "tricks_tr"
  200 + 7 -> "tricks_pt"
  1000 + 7 -> "tricks_nl"

  9 + 100, 10 + 100 -> "games_es"
  9 + 300, 10 + 300 -> "games_ru"
  9 + 500, 10 + 500 -> "games_fr"
  9 + 600, 10 + 600 -> "games_zh"
  9 + 700, 10 + 700 -> "games_de"
  9 + 800, 10 + 800 -> "games_it"
  9 + 900, 10 + 900 -> "games_sv"
  9 + 400, 10 + 400 -> "games_tr"
  9 + 200, 10 + 200 -> "games_pt"
  9 + 1000, 10 + 1000 -> "games_nl"

  100 + 12 -> "trainingTricks_es"
  500 + 12 -> "trainingTricks_fr"
  700 + 12 -> "trainingTricks_de"
  600 + 12 -> "trainingTricks_zh"
  800 + 12 -> "trainingTricks_it"
  900 + 12 -> "trainingTricks_sv"
  300 + 12 -> "trainingTricks_ru"
  200 + 12 -> "trainingTricks_pt"
  400 + 12 -> "trainingTricks_tr"
  1000 + 12 -> "trainingTricks_nl"

  139 -> "adult_k9_es"
  138 -> "puppy_k9_es"

  539 -> "adult_k9_fr"
  538 -> "puppy_k9_fr"
  339 -> "adult_k9_ru"
  338 -> "puppy_k9_ru"
  739 -> "adult_k9_de"
  738 -> "puppy_k9_de"

  1100 -> "puppy1_ar"
  1107 -> "tricks_ar"
  1109 -> "games_ar"
  1110 -> "games_ar"
  1112 -> "trainingTricks_ar"

  1200 -> "puppy1_ja"
  1207 -> "tricks_ja"
  1209 -> "games_ja"
  1210 -> "games_ja"
  1212 -> "trainingTricks_ja"

  1300 -> "puppy1_vi"
  1307 -> "tricks_vi"
  1309 -> "games_vi"
  1310 -> "games_vi"
  1312 -> "trainingTricks_vi"

  1400 -> "puppy1_ko"
  1407 -> "tricks_ko"
  1409 -> "games_ko"
  1410 -> "games_ko"
  1412 -> "trainingTricks_ko"

  1500 -> "puppy1_pl"
  1510 -> "games_pl"
  1507 -> "tricks_pl"
  1509 -> "games_pl"
  1512 -> "trainingTricks_pl"

  1538 -> "puppy_k9_pl"
  1539 -> "adult_k9_pl"

  1600 -> "puppy1_id"
  1607 -> "tricks_id"
  1609 -> "games_id"
  1610 -> "games_id"
  1612 -> "trainingTricks_id"

  1700 -> "puppy1_he"
  1707 -> "tricks_he"
  1709 -> "games_he"
  1710 -> "games_he"
  1712 -> "trainingTricks_he"

  1800 -> "puppy1_no"
  1807 -> "tricks_no"
  1809 -> "games_no"
  1810 -> "games_no"
  1812 -> "trainingTricks_no"

  1900 -> "puppy1_fi"
  1907 -> "tricks_fi"
  1909 -> "games_fi"
  1910 -> "games_fi"
  1912 -> "trainingTricks_fi"

  2000 -> "puppy1_da"
  2007 -> "tricks_da"
  2009 -> "games_da"
  2010 -> "games_da"
  2012 -> "trainingTricks_da"

  2100 -> "puppy1_hi"
  2107 -> "tricks_hi"
  2109 -> "games_hi"
  2110 -> "games_hi"
  2112 -> "trainingTricks_hi"

  2200 -> "puppy1_ro"
  2207 -> "tricks_ro"
  2209 -> "games_ro"
  2210 -> "games_ro"
  2212 -> "trainingTricks_ro"

  2300 -> "puppy1_ms"
  2307 -> "tricks_ms"
  2309 -> "games_ms"
  2310 -> "games_ms"
  2312 -> "trainingTricks_ms"

  2400 -> "puppy1_cs"
  2407 -> "tricks_cs"
  2409 -> "games_cs"
  2410 -> "games_cs"
  2412 -> "trainingTricks_cs"

  2500 -> "puppy1_el"
  2507 -> "tricks_el"
  2509 -> "games_el"
  2510 -> "games_el"
  2512 -> "trainingTricks_el"

  2600 -> "puppy1_th"
  2607 -> "tricks_th"
  2609 -> "games_th"
  2610 -> "games_th"
  2612 -> "trainingTricks_th"

  2700 -> "puppy1_uk"
  2707 -> "tricks_uk"
  2709 -> "games_uk"
  2710 -> "games_uk"
  2712 -> "trainingTricks_uk"

  2738 -> "puppy_k9_uk"
  2739 -> "adult_k9_uk"

  // Base id 6 in every language block maps to one shared "adult_loc" key, not to a per-language
  // key.
  106, 206, 306, 406, 506,
  606, 706, 806, 906, 1006,
  1106, 1206, 1306, 1406, 1506,
  1606, 1706, 1806, 1906, 2006,
  2106, 2206, 2306, 2406, 2506,
  2606, 2706 -> "adult_loc"

  // Only these three ids map to "adult2_loc".
  133, 333, 2733 -> "adult2_loc"

  -1 -> ""

  else -> "Undefined"
}
