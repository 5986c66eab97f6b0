package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ConstraintIconTextBinding

/**
 * itemView is binding.rootLayout; callers reach child views through binding.
 */
class NoteViewHolder(
    val binding: ConstraintIconTextBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
