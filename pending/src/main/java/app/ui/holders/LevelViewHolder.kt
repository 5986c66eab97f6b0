package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.LevelBinding

class LevelViewHolder(val binding: LevelBinding) : RecyclerView.ViewHolder(binding.root)
