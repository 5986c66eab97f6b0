/*
 * Shows a list of challenge items as text cards, one card per item. onCreateViewHolder inflates
 * the card layout and gives each holder the click callback passed in. onBindViewHolder then sets
 * the title, a click listener built from the holder and the item, and a look that depends on
 * whether the item is completed.
 */
package app.challenges

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CourseClickListener
import app.binding.CardTextBinding
import app.ui.holders.ChallengeCardViewHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeItemStatus

class ArticleProgramAdapter(
    private val items: List<ChallengeItem>,
    private val onItemClicked: (ChallengeItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ChallengeCardViewHolder
        // instances.
        holder as ChallengeCardViewHolder
        val item = items[position]
        with(holder.binding) {
            this.card.setOnClickListener(CourseClickListener(holder, item, 1))
            with(this.text) {
                this.text = item.challengeTitle
                // Both branches set the text colour and the end icon, so a recycled card never
                // keeps the look of a completed item it showed before.
                if (item.status == ChallengeItemStatus.COMPLETED) {
                    setTextColor(Color.parseColor("#777777"))
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_complete, 0)
                } else {
                    setTextColor(card.context.getColor(R.color.text_color_black))
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.article_program_item,
            parent,
            false
        )

        return ChallengeCardViewHolder(
            CardTextBinding.bind(view),
            onItemClicked
        )
    }
}
