package textlinks

import android.text.style.ClickableSpan
import android.view.View

/** A link inside a screen's text: a tap runs the screen's action. */
class FragmentLinkSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = action()
}
