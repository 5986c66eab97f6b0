/*
 * Shows each countdown tick on ExpensiveOfferFragment's timer text as mm:ss, and when time runs
 * out sets the fragment's paused flag and shows 00:00.
 */
package app.purchase

import app.helpers.ResendCountDownTimer
import com.weldalio.android.presentation.view.fragments.purchase.ExpensiveOfferFragment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ExpensiveOfferCountdown(
    private val fragment: ExpensiveOfferFragment
) : ResendCountDownTimer() {

    override fun onTimerTick(remainingTime: Long) {
        // format treats the Long as milliseconds, and UTC keeps the local offset out of the
        // result, so 125000 becomes 02:05; an hour or more wraps because mm only spans 00-59.
        fragment.viewBinding.timerText.text =
            SimpleDateFormat("mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(remainingTime)
    }

    override fun onTimerFinished() {
        fragment.apply {
            paused = true
            viewBinding.timerText.text = "00:00"
        }
    }
}
