/*
 * Shows the knowledge list in a RecyclerView, one row per KnowledgeItem, with its own layout and
 * holder for each item type. getItemViewType maps each type to a view type from 1 to 7.
 * onCreateViewHolder inflates the matching binding and passes the shared ItemClickHandler to every
 * holder except the banner. onBindViewHolder then attaches a click listener built from the holder
 * and the item at that position. The items list is public and filled from outside; the adapter
 * issues no change notifications itself, so edits reach the screen only through notify calls made
 * by the caller.
 */
package app.knowledge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.HolderKnowledgeBinding
import com.weldalio.android.databinding.HolderKnowledgeDecodeBehaviourBinding
import com.weldalio.android.databinding.HolderKnowledgePaywallBinding
import com.weldalio.android.databinding.HolderKnowledgeProblemsFaqBinding
import com.weldalio.android.databinding.HolderQuizBinding
import com.weldalio.android.databinding.ItemBannerBinding
import com.weldalio.android.databinding.ItemDividerBinding
import com.weldalio.android.databinding.LayoutAskDogTrainersBinding
import app.ui.holders.BannerViewHolder
import app.ui.holders.KnowledgeItemClickListener
import app.ui.holders.KnowledgeItemHolder
import app.ui.holders.KnowledgeItemOpenListener
import app.ui.holders.KnowledgeItemSelectListener
import app.ui.holders.KnowledgeItemTapListener
import app.ui.holders.KnowledgeItemViewHolder
import app.ui.holders.KnowledgeItemViewHolder2
import app.ui.holders.KnowledgeItemViewHolder3
import app.ui.holders.KnowledgeListHolder
import app.ui.holders.KnowledgeListViewHolder
import app.ui.holders.KnowledgeViewHolder
import app.ui.holders.OnboardingClickListener
import app.ui.holders.ProblemsFaqClickListener
import app.ui.holders.QuizClickListener
import app.ui.holders.RecommendedProductsClickListener
import units.BitUtils
import com.weldalio.android.models.domain.KnowledgeItem
import com.weldalio.android.models.domain.KnowledgeType

/**
 * Every holder created here shares this single handler, and view types reaching it come only from
 * getItemViewType.
 */
class KnowledgeAdapter(val onKnowledgeItemClicked: ItemClickHandler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the rows by position; getItemCount and every bind read it directly, so binding a
     * position past its end throws.
     */
    val items = arrayListOf<KnowledgeItem>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // View type is chosen by the position of the item's type in KnowledgeType
        return when (items[position].type.ordinal) {
            // For example, an item whose type has ordinal 5 gets view type 4, which is inflated as
            // the paywall layout and bound with two listeners. No ordinal maps outside 1 to 7; an
            // unknown ordinal throws instead.
            0 -> 3
            1 -> 1
            2 -> 2
            3 -> 5
            4 -> 6
            5 -> 4
            6 -> 7
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder's own view type, not the item's, so each cast matches the holder
        // created for that type. Setting listeners on every bind replaces those left on a recycled
        // holder by its previous item.
        when (holder.itemViewType) {
            1 -> {
                holder as KnowledgeItemHolder
                val item = items[position]
                holder.binding.card.setOnClickListener(KnowledgeItemClickListener(holder, item))
            }
            2 -> {
                holder as KnowledgeListHolder
                val item = items[position]
                // Checks for a RECOMMENDED_PRODUCTS item anywhere in the list, not only in the
                // next row, by scanning the whole list on each bind of this row.
                val isDecodeShow = items.any { it.type == KnowledgeType.RECOMMENDED_PRODUCTS }
                with(holder.binding) {
                    // The divider and bottom margin depend on whether recommended products are listed
                    if (isDecodeShow) {
                        // Margins are set in both branches because a recycled holder may keep the
                        // other layout. With products present, the bottom margin is 0 and the
                        // divider shows; otherwise both top and bottom are BitUtils.toPx(40) and
                        // the divider is gone.
                        val params = root.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, BitUtils.toPx(40), 0, 0)
                        root.layoutParams = params
                        divider.visibility = View.VISIBLE
                    } else {
                        val params = root.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, BitUtils.toPx(40), 0, BitUtils.toPx(40))
                        root.layoutParams = params
                        divider.visibility = View.GONE
                    }
                }
                // The whole row is the tap target here, unlike the card-based rows.
                holder.binding.root.setOnClickListener(KnowledgeItemTapListener(holder, item))
            }
            3 -> {
                holder as KnowledgeViewHolder
                val item = items[position]
                holder.binding.card.setOnClickListener(KnowledgeItemSelectListener(holder, item))
            }
            4 -> {
                holder as KnowledgeItemViewHolder
                val item = items[position]
                with(holder.binding) {
                    root.setOnClickListener(KnowledgeItemOpenListener(holder, item))
                    // The paywall row has two tap targets, the whole row and its button, each with
                    // its own listener; OnboardingClickListener is given 0 as its first argument.
                    button.setOnClickListener(OnboardingClickListener(0, holder, item))
                }
            }
            5 -> {
                holder as KnowledgeItemViewHolder2
                val item = items[position]
                holder.binding.cardView.setOnClickListener(ProblemsFaqClickListener(holder, item))
            }
            6 -> {
                holder as KnowledgeListViewHolder
                val item = items[position]
                holder.binding.rootLayout.setOnClickListener(RecommendedProductsClickListener(holder, item))
            }
            7 -> {
                holder as KnowledgeItemViewHolder3
                val item = items[position]
                holder.binding.cardView.setOnClickListener(QuizClickListener(holder, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> KnowledgeItemHolder(HolderKnowledgeDecodeBehaviourBinding.inflate(inflater, parent, false), onKnowledgeItemClicked)
            2 -> KnowledgeListHolder(ItemDividerBinding.inflate(inflater, parent, false), onKnowledgeItemClicked)
            3 -> KnowledgeViewHolder(HolderKnowledgeBinding.inflate(inflater, parent, false), onKnowledgeItemClicked)
            4 -> KnowledgeItemViewHolder(HolderKnowledgePaywallBinding.inflate(inflater, parent, false), onKnowledgeItemClicked)
            5 -> KnowledgeItemViewHolder2(HolderKnowledgeProblemsFaqBinding.inflate(inflater, parent, false), onKnowledgeItemClicked)
            6 -> KnowledgeListViewHolder(LayoutAskDogTrainersBinding.inflate(inflater, parent, false), onKnowledgeItemClicked)
            7 -> KnowledgeItemViewHolder3(HolderQuizBinding.inflate(inflater, parent, false), onKnowledgeItemClicked)
            else -> BannerViewHolder(ItemBannerBinding.inflate(inflater, parent, false))
        }
    }
}
