package h7

import android.widget.Button
import com.weldalio.android.utils.ViewUtils

/** The paywalls' call-to-action style: the button pulses. */
object ButtonUtils {
    fun styleButton(button: Button) = ViewUtils.setupButton(button)
}

// The P paywall's continue button drops the font's extra top and bottom padding.
fun android.widget.TextView.replaceFontPadding() {
    includeFontPadding = false
}
