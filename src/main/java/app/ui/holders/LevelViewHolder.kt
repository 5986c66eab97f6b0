/*
 * Keeps a level binding and uses its root as the recycled item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.LevelBinding

class LevelViewHolder(val binding: LevelBinding) : RecyclerView.ViewHolder(binding.root)
