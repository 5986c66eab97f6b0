package com.weldalio.android.utils

import android.widget.Button
import app.helpers.animatePulse
import com.selnodex.api.entity.purchaserInfo.PurchaserInfoModel

/** Helpers of the Java purchase screens and their view model. */
object ViewUtils {
    /** The continue button pulses, as on the other paywalls. */
    @JvmStatic
    fun setupButton(button: Button) = animatePulse(button)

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
}
