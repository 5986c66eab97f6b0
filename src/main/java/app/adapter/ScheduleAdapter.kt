/*
 * Shows a schedule as a title row followed by one row per ScheduleItem, with certain food words in
 * each plan styled by a headline text appearance. The constructor copies the given list after a
 * blank placeholder item. getItemViewType treats any item with empty day and plan as the title.
 * onCreateViewHolder and onBindViewHolder use that type to make and fill a TitleViewHolder or a
 * ProgressViewHolder. The title text comes from scheduleTitle, not from the items.
 */
package app.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyItemBinding
import app.binding.LinearTwoTextBinding
import app.binding.TitleTypeItemBinding
import app.ui.holders.EmptyViewHolder
import app.ui.holders.ProgressViewHolder
import app.ui.holders.TitleViewHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.ScheduleItem

class ScheduleAdapter(
    list: List<ScheduleItem>,
    val scheduleTitle: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the adapter's own list, and the given items are copied in at construction, so later
     * changes to the caller's list do not appear here.
     */
    val items = arrayListOf<ScheduleItem>()
    private val titleViewType = 0
    val planViewType = 1

    init {
        // The leading empty item is rendered as the title row.
        items.add(ScheduleItem("", ""))
        items.addAll(list)
    }

    /**
     * A schedule of three items gives a count of four, the extra one being the title row at
     * position 0.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Any item with both fields empty, not just the leading placeholder, is drawn as a title
        // row.
        return if (item.day.isEmpty() && item.plan.isEmpty()) titleViewType else planViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            titleViewType -> {
                // The casts rely on onCreateViewHolder having built the holder for the same view
                // type.
                holder as TitleViewHolder
                holder.setTitle(scheduleTitle)
            }
            planViewType -> {
                holder as ProgressViewHolder
                val item = items[position]
                with (holder) {
                    binding.apply {
                        firstTextView.text = item.day
                        val ctx = root.context
                        // indexOf finds only the first match, so each word is styled only at its
                        // first occurrence. The span ends at the index plus the word's length. For
                        // "Mix old and new", old covers 4 to 7 and new covers 12 to 15.
                        val fontSpannable = SpannableStringBuilder().also {
                            it.append(item.plan)
                            if (item.plan.contains("old")) {
                                val oldIndex = item.plan.indexOf("old")
                                // SPAN_EXCLUSIVE_INCLUSIVE lets text later inserted at the span's
                                // end take the style, but not text inserted at its start.
                                it.setSpan(
                                    TextAppearanceSpan(
                                        ctx,
                                        R.style.TextAppearance_WeldaLio_Headline7
                                    ),
                                    oldIndex,
                                    oldIndex + 3,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                            if (item.plan.contains("new")) {
                                val newIndex = item.plan.indexOf("new")
                                it.setSpan(
                                    TextAppearanceSpan(
                                        ctx,
                                        R.style.TextAppearance_WeldaLio_Headline7
                                    ),
                                    newIndex,
                                    newIndex + 3,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                            if (item.plan.contains("dry food")) {
                                val dryFoodIndex = item.plan.indexOf("dry food")
                                it.setSpan(
                                    TextAppearanceSpan(
                                        ctx,
                                        R.style.TextAppearance_WeldaLio_Headline7
                                    ),
                                    dryFoodIndex,
                                    dryFoodIndex + 8,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                            // When a plan holds "raw food", this span and the later "raw" one both
                            // start at the same index, such as 0 to 8 and 0 to 3. That word then
                            // carries two spans of the same appearance, and "dry food" with "dry"
                            // works the same way.
                            if (item.plan.contains("raw food")) {
                                val dryFoodRawIndex = item.plan.indexOf("raw food")
                                it.setSpan(
                                    TextAppearanceSpan(
                                        ctx,
                                        R.style.TextAppearance_WeldaLio_Headline7
                                    ),
                                    dryFoodRawIndex,
                                    dryFoodRawIndex + 8,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                            if (item.plan.contains("raw")) {
                                val rawIndex = item.plan.indexOf("raw")
                                it.setSpan(
                                    TextAppearanceSpan(
                                        ctx,
                                        R.style.TextAppearance_WeldaLio_Headline7
                                    ),
                                    rawIndex,
                                    rawIndex + 3,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                            if (item.plan.contains("dry")) {
                                val dryIndex = item.plan.indexOf("dry")
                                it.setSpan(
                                    TextAppearanceSpan(
                                        ctx,
                                        R.style.TextAppearance_WeldaLio_Headline7
                                    ),
                                    dryIndex,
                                    dryIndex + 3,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                        }
                        // The styled builder replaces the whole second text on every bind, so a
                        // recycled row keeps no spans from a previous plan.
                        secondTextView.text = fontSpannable
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
        return when (viewType) {
            titleViewType -> {
                TitleViewHolder(
                    TitleTypeItemBinding.inflate(v, parent),
                    false
                )
            }
            // Plan rows come from the schedule_type_item layout, inflated without attaching since
            // RecyclerView adds rows itself.
            planViewType -> ProgressViewHolder(
                LinearTwoTextBinding.bind(v.inflate(R.layout.schedule_type_item, parent, false))
            )
            else -> {
                EmptyViewHolder(EmptyItemBinding.inflate(v, parent))
            }
        }
    }

}
