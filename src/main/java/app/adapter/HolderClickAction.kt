package app.adapter

import android.view.View
import app.ui.holders.ToggleViewHolder2

/**
 * A tap on an answer row's checkbox counts as a tap on the row.
 */
class HolderClickAction(private val kind: Int, private val holder: ToggleViewHolder2) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.itemView.performClick()
    }
}
