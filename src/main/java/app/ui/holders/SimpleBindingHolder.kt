/*
 * Holder that exposes a workout detail binding and uses its root as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.WorkoutDetailBinding

class SimpleBindingHolder(val binding: WorkoutDetailBinding) : RecyclerView.ViewHolder(binding.root)
