package app.ui.holders

import android.view.View

/**
 * The behaviour coaching card's tap: runs the card's action.
 */
class BehaviourCoachingClickListener(private val action: () -> Any) : View.OnClickListener {
    override fun onClick(view: View) {
        action()
    }
}
