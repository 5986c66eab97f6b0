/*
 * Holds a list container binding, rooted at its container view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ListContainerBinding2

internal class SectionViewHolder(
    val binding: ListContainerBinding2
) : RecyclerView.ViewHolder(binding.container)
