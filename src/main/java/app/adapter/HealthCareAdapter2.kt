/*
 * Lists health care items as text cards in a RecyclerView: each row shows the item's title and
 * reports a tap on it, with that item, to the click callback given at construction.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding2
import app.ui.holders.StatsViewHolder
import com.weldalio.android.models.domain.HealthCareItem

class HealthCareAdapter2(val items: List<HealthCareItem>, val healthCareClickListener: (HealthCareItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.apply {
            val item = items.get(position)
            (this as StatsViewHolder).bind(item.title)
            itemView.setOnClickListener {
                healthCareClickListener(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = StatsViewHolder(
        CardTextBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )
}
