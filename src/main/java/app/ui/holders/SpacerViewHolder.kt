/*
 * Wraps a supplied view as a holder that carries no binding or data.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)
