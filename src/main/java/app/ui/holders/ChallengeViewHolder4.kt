/*
 * List row holding a ProfileCardBinding plus a callback taking a ChallengeLevel, rooted at
 * binding.root.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.ProfileCardBinding

import com.weldalio.android.models.domain.ChallengeLevel

class ChallengeViewHolder4(
    val binding: ProfileCardBinding,
    val onChallengeClickListener: (ChallengeLevel) -> Unit) :
    RecyclerView.ViewHolder(binding.root)
