/*
 * Lists challenge days and a toggle row in one RecyclerView. getItemViewType picks the row type
 * from each item's day, onCreateViewHolder inflates a day row or a toggle row for that type, and
 * onBindViewHolder fills the holder according to its class. Day rows show the title and one of
 * three icons chosen by status, and taps go through ChallengeItemSelectListener to the click
 * handler given at construction. The toggle row receives the FragmentUpdateFunction passed in as
 * its button callback.
 */
package app.challenges

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintImagesBinding
import app.binding.ConstraintTwoButtonBinding
import app.challenges.CatalogueDashboardToggle as FragmentUpdateFunction
import app.ui.holders.ChallengeItemHolder
import app.ui.holders.ChallengeItemSelectListener
import app.ui.holders.ToggleViewHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeItemStatus

class ChallengeDayAdapter(
    private val items: List<ChallengeItem>,
    private val onChallengeItemClickListener: ChallengeClickHandler,
    private val onButtonClick: FragmentUpdateFunction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // A day of -1 marks the toggle row (type 1), and every other day is a regular day row
        // (type 0). For example, items with days 1, 2, -1 give types 0, 0, 1.
        return when(item.day) {
            -1 -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the position, decides how a row is filled; both classes come
        // from onCreateViewHolder.
        when (holder) {
            is ChallengeItemHolder -> {
                val item = items[position]
                val binding = holder.binding
                val root = binding.root
                val ivArrow = binding.imageOne
                val ivComplete = binding.imageTwo
                val ivLock = binding.imageThree
                val tvDay = binding.label

                root.setOnClickListener(
                    ChallengeItemSelectListener(
                        holder,
                        item
                    )
                )

                tvDay.text = item.challengeTitle

                // Each branch sets all three icons and the text colour, because recycled rows keep
                // whatever an earlier binding left. UNLOCK shows the arrow, COMPLETED the check,
                // and LOCK the lock with grey text.
                when (item.status) {
                    ChallengeItemStatus.UNLOCK -> {
                        ivLock.visibility = View.GONE
                        ivArrow.visibility = View.VISIBLE
                        ivComplete.visibility = View.GONE
                        tvDay.setTextColor(root.context.getColor(R.color.text_color_black))
                    }
                    ChallengeItemStatus.COMPLETED -> {
                        ivLock.visibility = View.GONE
                        ivArrow.visibility = View.GONE
                        ivComplete.visibility = View.VISIBLE
                        tvDay.setTextColor(root.context.getColor(R.color.text_color_black))
                    }
                    ChallengeItemStatus.LOCK -> {
                        ivLock.visibility = View.VISIBLE
                        ivArrow.visibility = View.GONE
                        ivComplete.visibility = View.GONE
                        tvDay.setTextColor(Color.parseColor("#777777"))
                    }
                }
            }
            is ToggleViewHolder -> {
                val item = items[position]
                // optionalData is compared with the string "true", so the toggle is selected only
                // when it holds exactly that text; null or any other value leaves it unselected.
                holder.setSelectedState(item.optionalData == true.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType 0 gives a day row. Any other value, which from getItemViewType can only be 1,
        // gives the toggle row.
        when(viewType) {
            0 -> {
                val itemView = inflater.inflate(
                    R.layout.challenge_day_item,
                    parent,
                    false
                )
                return ChallengeItemHolder(
                    ConstraintImagesBinding.bind(itemView),
                    onChallengeItemClickListener
                )
            }
            else -> {
                val itemView = inflater.inflate(
                    R.layout.add_to_dashboard_view_item,
                    parent,
                    false
                )
                return ToggleViewHolder(
                    ConstraintTwoButtonBinding.bind(itemView),
                    onButtonClick
                )
            }
        }

    }
}
