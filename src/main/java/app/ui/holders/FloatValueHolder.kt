/*
 * Holds a rating row binding and an optional callback for float value changes; the callback may be
 * null.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.RatingRowBinding

class FloatValueHolder(val binding: RatingRowBinding, val onValueChanged: ((Float) -> Unit)?) : RecyclerView.ViewHolder(
    binding.rootLayout
)
