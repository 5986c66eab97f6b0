/*
 * Holder that exposes a frame text binding and uses its root layout as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameTextBinding

class FrameTextViewHolder(val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.rootLayout)
