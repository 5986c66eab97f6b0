package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ExerciseHeaderItemBinding

/** A section header of a program's exercise list: its title and subtitle. */
class ExerciseHeaderViewHolder(val binding: ExerciseHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(title: String, subtitle: String) {
        binding.tvTitle.text = title
        binding.tvSubtitle.text = subtitle
    }
}
