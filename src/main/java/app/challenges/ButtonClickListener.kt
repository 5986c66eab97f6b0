package app.challenges

import android.view.View
import app.ui.holders.ToggleViewHolder

/**
 * The toggle row's buttons: kind 1 is the first button, which selects (true); any other kind is
 * the second, which deselects (false).
 */
class ButtonClickListener(val kind: Int, val holder: ToggleViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onButtonClick(kind == 1)
    }
}
