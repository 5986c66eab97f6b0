/*
 * Runs a countdown of up to 60 seconds in one-second ticks and passes each tick and the end to the
 * subclass hooks; startTimer ignores calls while isReady is false, which is while a countdown is
 * running.
 */
package app.helpers

import android.os.CountDownTimer

abstract class ResendCountDownTimer {
    lateinit var countDownTimer: CountDownTimer
    var isReady = true
    private var millisLeft: Long = 60000L
    @Synchronized
    fun startTimer() {
        if (isReady) {
            countDownTimer = object : CountDownTimer(millisLeft, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    millisLeft = millisUntilFinished
                    onTimerTick(millisUntilFinished)
                }

                override fun onFinish() {
                    onTimerFinished()
                    countDownTimer.cancel()
                    // Restores the full minute so that the next start counts down from 60 seconds
                    // again.
                    millisLeft = 60000L
                    isReady = true
                }
            }
            countDownTimer.start()
            isReady = false
        }
    }

    abstract fun onTimerTick(millisUntilFinished: Long)
    abstract fun onTimerFinished()
}
