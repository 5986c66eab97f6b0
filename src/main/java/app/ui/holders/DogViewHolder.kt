/*
 * Keeps a two-text constraint binding and uses its rootLayout as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTwoTextBinding

class DogViewHolder(
    val binding: ConstraintTwoTextBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
