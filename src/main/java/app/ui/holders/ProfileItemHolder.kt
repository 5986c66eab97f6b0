/*
 * Wraps a text pair binding, using its title view as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextPairBinding

class ProfileItemHolder(
    val binding: TextPairBinding
) : RecyclerView.ViewHolder(binding.title)
