/*
 * Reminder intervals, each with a display label and a string resource; byLabel maps a label back
 * to its interval.
 */
package com.weldalio.android.models.domain

import androidx.annotation.StringRes
import com.weldalio.android.R

enum class ReminderInterval(val label: String, @StringRes val labelResId: Int) {
    HOUR_1("1 hour", R.string.check_1_h),
    HOUR_1_5("1,5 hour", R.string.check_15_h),
    HOUR_2("2 hours", R.string.check_2_h);

    companion object {
        val byLabel = values().associateBy { it.label }
    }
}
