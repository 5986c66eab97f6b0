package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import com.weldalio.android.databinding.ChallengeCatalogueItemBinding
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeItemStatus

/**
 * The program's days: one row each with its title and whether it is locked, open or done. A tap
 * goes to the click handler, which opens an unlocked day.
 */
class ChallengeCatalogueAdapter(
    private val onItemClicked: (ChallengeItem) -> Any
) : RecyclerView.Adapter<ChallengeCatalogueAdapter.DayViewHolder>() {

    private val items = ArrayList<ChallengeItem>()

    class DayViewHolder(val binding: ChallengeCatalogueItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(challenges: List<ChallengeItem>) {
        items.clear()
        items.addAll(challenges)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayViewHolder(ChallengeCatalogueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvDayTitle.text = item.challengeTitle
        holder.binding.tvDayStatus.setText(
            when (item.status) {
                ChallengeItemStatus.LOCK -> R.string.program_day_locked
                ChallengeItemStatus.UNLOCK -> R.string.program_day_open
                ChallengeItemStatus.COMPLETED -> R.string.program_day_done
            }
        )
        holder.itemView.setOnClickListener { onItemClicked(item) }
    }
}
