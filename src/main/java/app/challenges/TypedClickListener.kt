package app.challenges

import android.view.View

/**
 * A tap on one part of a card, named by [type] (the behaviour coaching card is 2, its start
 * button 1): runs the card's action, a no-argument function.
 */
class TypedClickListener(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as Function0<*>).invoke()
    }
}
