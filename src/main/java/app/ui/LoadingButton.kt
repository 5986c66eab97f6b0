package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A paywall's continue button that shows a running purchase: while [isLoading] it is dimmed and,
 * once its screen calls disableWhileLoading, it takes no taps.
 */
class LoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    var disabledWhileLoading = false

    var isLoading = false
        set(value) {
            field = value
            alpha = if (value) 0.5f else 1f
            if (disabledWhileLoading) isEnabled = !value
        }
}
