/*
 * Lists store items as tappable rows. isNewLayout, fixed for the whole adapter, decides which
 * holder class onCreateViewHolder builds, and that class decides which branch of onBindViewHolder
 * runs. The new layout sets a title and a v2 image. The old layout sets a title with a left icon
 * and a right arrow. Each branch installs its own click-listener class, which wraps the
 * FragmentResultHandler and the item.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.TitleCardBinding
import app.binding.ConstraintImageTextBinding3
import app.lessondetail.FragmentResultHandler
import app.ui.holders.BaseViewHolder
import app.ui.holders.PlainBindingHolder
import app.ui.holders.TitleViewHolder3
import com.weldalio.android.R
import com.weldalio.android.models.domain.RecommendedProductType
import com.weldalio.android.models.domain.StoreItem

class StoreItemAdapter(
    private val list: ArrayList<StoreItem>,
    private val isNewLayout: Boolean,
    private val onStoreItemClickListener: FragmentResultHandler
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * BEDDING_TYPE rows get 0 and all others get 1. onCreateViewHolder ignores this value, so both
     * kinds get the same holder class but are kept in separate recycle pools.
     */
    override fun getItemViewType(position: Int) = when (list[position].type) {
        RecommendedProductType.BEDDING_TYPE -> 0
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branches are tested in order, so the BaseViewHolder branch runs only for a holder
        // that matches neither earlier class.
        when (holder) {
            is TitleViewHolder3 -> {
                val item = list[position]
                holder.binding.textView.text = item.title
                val context = holder.itemView.context
                // The left drawable depends on the enum ordinal and the right one is always the
                // arrow; top and bottom stay empty. Ordinals 2, 3 and 10 and any beyond 14 take
                // the else icon. Reordering RecommendedProductType changes which icon each type
                // gets.
                holder.binding.textView.setCompoundDrawablesWithIntrinsicBounds(
                    context.getDrawable(
                        // icon picked by the position of the type in RecommendedProductType
                        when (item.type.ordinal) {
                            0 -> 2131231171
                            1 -> 2131231177
                            4 -> 2131231215
                            5 -> 2131231274
                            6 -> 2131231295
                            7 -> 2131231270
                            8 -> 2131231397
                            9 -> 2131231400
                            11 -> 2131231410
                            12 -> 2131231237
                            13 -> 2131231229
                            14 -> 2131231231
                            else -> 2131231375
                        }
                    )!!, null,
                    context.getDrawable(R.drawable.ic_arrow_right), null
                )
                // Reinstalled on every bind so that a recycled row reports its current item.
                holder.itemView.setOnClickListener(RecommendedItemClickListener(onStoreItemClickListener, item))
            }
            is PlainBindingHolder -> {
                val item = list[position]
                holder.binding.let {
                    it.textView.text = item.title
                    it.imageView.setImageResource(
                        // icon picked by the position of the type in RecommendedProductType
                        when (item.type.ordinal) {
                            // This list has no case for ordinal 8, unlike the old layout's list.
                            // An item with ordinal 8, like 2, 3 and 10, therefore shows ic_toys_v2
                            // here.
                            0 -> R.drawable.ic_beds_v2
                            1 -> R.drawable.ic_bowls_v2
                            4 -> R.drawable.ic_collars_v2
                            5 -> R.drawable.ic_harnesses_v2
                            6 -> R.drawable.ic_leashes_v2
                            7 -> R.drawable.ic_grooming_v2
                            9 -> R.drawable.ic_treats_v2
                            11 -> R.drawable.ic_vitamins_and_supplements_v2
                            12 -> R.drawable.ic_dog_walking_accessories_v2
                            13 -> R.drawable.ic_dog_car_accessories_v2
                            14 -> R.drawable.ic_dog_home_accessories_v2
                            else -> R.drawable.ic_toys_v2
                        }
                    )

                }
                // Uses a different listener class from the old layout, although it wraps the same
                // handler and item.
                holder.itemView.setOnClickListener(StoreNewItemClickListener(onStoreItemClickListener, item))
            }
            is BaseViewHolder -> {
                val item = list[position]
                holder.itemView.setOnClickListener(StoreSimpleClickListener(onStoreItemClickListener, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The layout for every row follows isNewLayout, not viewType.
        return when (isNewLayout) {
            true -> {
                PlainBindingHolder(
                    ConstraintImageTextBinding3.bind(
                        layoutInflater.inflate(
                            R.layout.store_new_item,
                            parent,
                            false
                        )
                    )
                )
            }
            else -> {
                TitleViewHolder3(
                    TitleCardBinding.bind(
                        layoutInflater.inflate(
                            R.layout.store_item, parent, false
                        )
                    )
                )
            }
        }
    }
}
