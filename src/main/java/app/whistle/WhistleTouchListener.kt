/*
 * Touch handler that starts audioTrack and repeatedly calls playSignal while the whistle view is
 * held, then stops on release or cancel.
 */
package app.whistle

import android.view.MotionEvent
import android.view.View

class WhistleTouchListener(private val fragment: WhistleFragment):View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                with(fragment.viewModel) {
                    analytics.trackAction("tap_whistle")
                    audioTrack.play()
                    playing = true
                    // The frequency is read once per press, so moving the seek bar mid-press keeps
                    // the old pitch until the next press.
                    var freq = prefs.getCoins() * 100
                    doWork {
                        while (playing) {
                            playSignal(freq.toDouble(), 50)
                        }
                    }
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                with(fragment.viewModel) {
                    // Clearing playing lets the doWork loop exit at its next check.
                    playing = false
                    audioTrack.stop()
                }
            }
        }
        // Returning false leaves the event to the view's own touch handling.
        return false
    }
}
