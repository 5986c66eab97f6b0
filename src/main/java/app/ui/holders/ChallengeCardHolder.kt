/*
 * Holds a challenge article card's binding and the callback to call with the clicked
 * ChallengeItem. Nothing is bound here.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ChallengeDescriptionArticlesItemBinding
import com.weldalio.android.models.domain.ChallengeItem

class ChallengeCardHolder(
    val binding: ChallengeDescriptionArticlesItemBinding,
    val onItemClicked: (ChallengeItem) -> Unit
) : RecyclerView.ViewHolder(binding.root)
