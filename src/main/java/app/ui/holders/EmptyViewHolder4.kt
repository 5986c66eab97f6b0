/*
 * Bare holder that wraps a given view and adds no binding or behaviour.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder4(view: View) : RecyclerView.ViewHolder(view)
