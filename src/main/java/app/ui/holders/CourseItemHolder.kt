/*
 * Wraps a challenge description text row's binding, with its root as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ChallengeDescriptionTextItemBinding

class CourseItemHolder(val binding: ChallengeDescriptionTextItemBinding) : RecyclerView.ViewHolder(binding.root)
