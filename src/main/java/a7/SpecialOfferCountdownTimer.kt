package a7

import android.os.CountDownTimer
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weldalio.android.R
import h7.CountdownTimer
import java.util.Locale

/**
 * The special offer's countdown: ticks the screen's tvCountdownTime down to 00:00, once a second
 * while the screen is resumed; the time left is kept across a pause.
 */
class SpecialOfferCountdownTimer(private val fragment: Fragment) : CountdownTimer {
    private var leftMillis = OFFER_MILLIS
    private var ticker: CountDownTimer? = null

    override fun resume() {
        if (ticker != null || leftMillis <= 0) return
        show()
        ticker = object : CountDownTimer(leftMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                leftMillis = millisUntilFinished
                show()
            }

            override fun onFinish() {
                leftMillis = 0
                ticker = null
                show()
            }
        }.start()
    }

    override fun pause() {
        ticker?.cancel()
        ticker = null
    }

    override fun stop() {
        pause()
        leftMillis = 0
    }

    private fun show() {
        val seconds = (leftMillis + 999) / 1000
        fragment.view?.findViewById<TextView>(R.id.tvCountdownTime)?.text =
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    private companion object {
        /** How long the offer lasts on the screen. */
        const val OFFER_MILLIS = 15 * 60 * 1000L
    }
}
