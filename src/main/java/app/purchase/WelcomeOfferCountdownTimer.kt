/*
 * Drives the welcome offer countdown text. Each tick shows the remaining time, and on finish the
 * fragment is marked paused and the text shows 00:00.
 */
package app.purchase

import app.helpers.ResendCountDownTimer
import com.weldalio.android.presentation.view.fragments.purchase.WelcomeOfferFragment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class WelcomeOfferCountdownTimer(private val fragment: WelcomeOfferFragment) : ResendCountDownTimer() {

    override fun onTimerFinished() {
        fragment.paused = true
        fragment.viewBinding.timerText.setText("00:00")
    }

    override fun onTimerTick(millisUntilFinished: Long) {
        // The remaining milliseconds are formatted as a UTC time with the pattern mm:ss. For
        // example, 90000 ms shows "01:30", but hours are dropped, so 3660000 ms shows "01:00".
        fragment.viewBinding.timerText.setText(SimpleDateFormat("mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millisUntilFinished))
    }
}
