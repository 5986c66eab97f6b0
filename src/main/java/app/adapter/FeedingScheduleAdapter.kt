package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import com.weldalio.android.databinding.FeedingScheduleItemBinding
import com.weldalio.android.models.domain.FeedingScheduleItem
import listener.FeedingItemListener

/**
 * The feeding result's rows, in the plan file's order: the plan's text (content type 0), the
 * schedule row that opens the day-by-day schedule (1), and the restart row that the result adds
 * for a lesson already completed (3).
 */
class FeedingScheduleAdapter(
    val items: List<FeedingScheduleItem>,
    val listener: FeedingItemListener
) : RecyclerView.Adapter<FeedingScheduleAdapter.RowHolder>() {

    class RowHolder(val binding: FeedingScheduleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].contentType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(FeedingScheduleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        val textView = holder.binding.text
        textView.text = item.text
        textView.setOnClickListener(null)
        when (item.contentType) {
            1 -> {
                if (item.text.isEmpty()) textView.setText(R.string.feeding_show_schedule)
                textView.setOnClickListener(FeedingClickListener(this, item))
            }
            3 -> textView.setOnClickListener(ActionClickListener(0, this))
        }
    }
}
