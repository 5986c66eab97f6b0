/*
 * Wraps a two-text binding, with its first text view serving as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoTextAltBinding

class ProgressItemHolder(val binding: TwoTextAltBinding) : RecyclerView.ViewHolder(binding.firstText)
