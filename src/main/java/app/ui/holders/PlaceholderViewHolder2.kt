/*
 * Holds a title and subtitle binding, rooted at its title view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleSubtitleBinding

internal class PlaceholderViewHolder2(val binding: TitleSubtitleBinding) :
    RecyclerView.ViewHolder(binding.title)
