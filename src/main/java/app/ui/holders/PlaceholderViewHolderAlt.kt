/*
 * Bare RecyclerView holder for a supplied view, with no extra state.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolderAlt(view: View) : RecyclerView.ViewHolder(view)
