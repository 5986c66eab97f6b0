/*
 * Seek bar handler that turns the position into a 1-based step, stores the step through prefs and
 * shows step × 100 Hz, so position 9 shows 1000.
 */
package app.whistle

import android.widget.SeekBar

class FrequencySeekBarListener(private val fragment: WhistleFragment): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        with(fragment) {
            val p = progress + 1
            prefs.setSecondSessionSegmentDayTime(p)
            showFrequency(p * 100)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
