package app.ixnevel

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment

/** The reply field's send key sends the reply, as the send button does. */
class EditorActionListener(private val fragment: IxneVelFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEND) return false
        fragment.sendComment()
        return true
    }
}
