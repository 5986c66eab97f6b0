package com.weldalio.android.utils

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.Button
import app.helpers.animatePulse
import com.selnodex.api.entity.purchaserInfo.PurchaserInfoModel
import com.weldalio.android.R

/** Helpers of the Java purchase screens and their view model. */
object ViewUtils {
    /** The continue button pulses, as on the other paywalls. */
    @JvmStatic
    fun setupButton(button: Button) = animatePulse(button)

    // The G special offer's continue button pulses by this name.
    @JvmStatic
    fun startPulseAnimation(button: Button) = animatePulse(button)

    /** The referral offer's button glows: its tint runs between the two accent colours and back. */
    @JvmStatic
    fun animateNeonAccentColors(button: Button) {
        val context = button.context
        ValueAnimator.ofArgb(context.getColor(R.color.purchase_accent), context.getColor(R.color.color_yellow_background)).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { button.backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int) }
            start()
        }
    }

    /** Russian word for [count] months: 1 месяц, 2-4 месяца, 5-20 месяцев, then by the last digit. */
    @JvmStatic
    fun getMonthsText(count: Int): String {
        val n = count % 100
        return when {
            n in 11..14 -> "месяцев"
            n % 10 == 1 -> "месяц"
            n % 10 in 2..4 -> "месяца"
            else -> "месяцев"
        }
    }

    /** Free while no access level is active. */
    @JvmStatic
    fun isFree(info: PurchaserInfoModel?): Boolean = info?.accessLevels?.values?.none { it.isActive } ?: true

    /** A licence is an active lifetime access level. */
    @JvmStatic
    fun hasLicence(info: PurchaserInfoModel?): Boolean =
        info?.accessLevels?.values?.any { it.isActive && it.isLifetime } ?: false

    /** The products of the active access levels, comma-separated. */
    @JvmStatic
    fun subscriptionInfo(info: PurchaserInfoModel?): String =
        info?.accessLevels?.values?.filter { it.isActive }?.joinToString(",") { it.vendorProductId } ?: ""

    /** A trial is open to a purchaser who has never had an access level. */
    @JvmStatic
    fun isEligibleForTrial(info: PurchaserInfoModel?): Boolean = info?.accessLevels?.isEmpty() ?: true

    @JvmStatic
    fun hasActiveSubscription(info: PurchaserInfoModel?): Boolean = !isFree(info)

    /** The tier is the product of the active access levels. */
    @JvmStatic
    fun getSubscriptionTier(info: PurchaserInfoModel?): String = subscriptionInfo(info)

    // What the gift paywall of another version calls.
    /** Makes the button answer taps, at full opacity. */
    @JvmStatic
    fun enableButton(button: android.view.View) {
        button.isEnabled = true
        button.alpha = 1f
    }
}
