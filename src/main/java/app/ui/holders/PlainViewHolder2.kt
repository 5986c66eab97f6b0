/*
 * Wraps an already-built view as a holder with no binding or state.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder2(view: View) : RecyclerView.ViewHolder(view)
