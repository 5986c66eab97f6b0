/*
 * Holds a ChallengeDescriptionTextItemBinding so an adapter can reach its views, rooted at
 * binding.root.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ChallengeDescriptionTextItemBinding

class BindingViewHolder2(val binding: ChallengeDescriptionTextItemBinding) : RecyclerView.ViewHolder(binding.root)
