package app.helpers

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableString
import android.view.View
import android.widget.Button
import app.billing.Product2
import com.bumptech.glide.request.RequestOptions
import com.weldalio.android.core.purchase.ProductSubscriptionModel
import java.util.Date

/**
 * The helpers of AppUtils.kt under the object name that Kotlin callers use (AppUtils.x()); Java
 * callers reach the same statics.
 */
object AppUtils {
    @JvmStatic fun createLoadingSpinner(context: Context) = app.helpers.createLoadingSpinner(context)
    @JvmStatic fun createLoadingRequest(context: Context) = app.helpers.createLoadingRequest(context)
    @JvmStatic fun createRoundedLoadingRequest(context: Context) = app.helpers.createRoundedLoadingRequest(context)
    @JvmStatic fun createCornerRoundedRequest(context: Context) = app.helpers.createCornerRoundedRequest(context)
    @JvmStatic fun formatPrice(productDetails: Product2, perDays: Float) = app.helpers.formatPrice(productDetails, perDays)
    @JvmStatic fun underlineText(text: String): SpannableString = app.helpers.underlineText(text)
    @JvmStatic fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)
    @JvmStatic fun hasContentAndTrainerChat(subscriptions: List<ProductSubscriptionModel>?) = app.helpers.hasContentAndTrainerChat(subscriptions)
    @JvmStatic fun isNotStandardSubscriber(subscriptions: List<ProductSubscriptionModel>?) = app.helpers.isNotStandardSubscriber(subscriptions)
    @JvmStatic fun hasTrainerChatOnly(subscriptions: List<ProductSubscriptionModel>?) = app.helpers.hasTrainerChatOnly(subscriptions)
    @JvmStatic fun hasVetOnlySubscription(subscriptions: List<ProductSubscriptionModel>?) = app.helpers.hasVetOnlySubscription(subscriptions)
    @JvmStatic fun isOlderThanOneDay(timestamp: Long) = app.helpers.isOlderThanOneDay(timestamp)
    @JvmStatic fun countMonthsBetween(startDate: Date, endDate: Date) = app.helpers.countMonthsBetween(startDate, endDate)
    @JvmStatic fun getFirstInstallTime(context: Context) = context.getFirstInstallTime()
    @JvmStatic fun animatePulse(view: Button) = app.helpers.animatePulse(view)
    @JvmStatic fun sha256Hex(text: String) = text.sha256Hex()
    @JvmStatic fun shareText(context: Context, text: String) = app.helpers.shareText(context, text)
    @JvmStatic fun showSnackbar(view: View, text: String) = app.helpers.showSnackbar(view, text)
    @JvmStatic fun createCertificateBitmap(context: Context, nickname: String): Bitmap = context.createCertificateBitmap(nickname)
    @JvmStatic fun getCourseKey(courseId: Int) = app.helpers.getCourseKey(courseId)

    // Names under which callers ask for the same helpers.
    @JvmStatic fun formatPriceWeek(productDetails: Product2, perDays: Float) = formatPricePerPeriod(productDetails, perDays)
    @JvmStatic fun dailyPrice(productDetails: Product2, perDays: Float) = app.helpers.formatPrice(productDetails, perDays)
    @JvmStatic fun formatLinkText(text: String): SpannableString = app.helpers.underlineText(text)
    @JvmStatic fun isTimeElapsed(timestamp: Long) = app.helpers.isOlderThanOneDay(timestamp)
    @JvmStatic fun defaultImageOptions(context: Context): RequestOptions = app.helpers.createLoadingRequest(context)
    @JvmStatic fun glideRequestOptions(context: Context): RequestOptions = app.helpers.createLoadingRequest(context)
    @JvmStatic fun imageRequestOptions(context: Context): RequestOptions = app.helpers.createLoadingRequest(context)
    @JvmStatic fun requestLoadingOptions(context: Context): RequestOptions = app.helpers.createLoadingRequest(context)
}

/** Maps any Unicode decimal digits in the text to 0-9, leaving other characters as they are. */
internal fun toLatinDigits(text: String): String = buildString(text.length) {
    for (c in text) append(if (Character.isDigit(c)) ('0' + Character.getNumericValue(c)) else c)
}
