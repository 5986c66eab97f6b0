package views

import android.widget.TextView

/**
 * A tap on the text makes it grow a little and back, then hands the tap to [listener]; the
 * onboarding P paywall's privacy text opens the policy so.
 */
fun TextView.addTextFontSizeAnimation(listener: () -> Unit) {
    setOnClickListener {
        animate().scaleX(1.05f).scaleY(1.05f).setDuration(150L).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(150L).start()
        }.start()
        listener()
    }
}
