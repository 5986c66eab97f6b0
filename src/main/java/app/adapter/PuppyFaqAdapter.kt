/*
 * Shows FAQ entries as coloured cards, each with a header text and an asset preview image loaded
 * through Glide. The card colour comes from each entry, and taps are handled by a
 * PuppyFaqItemClickListener built with this adapter and the tapped entry.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextItemBinding
import app.helpers.AppUtils
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.ProblemItem

class PuppyFaqAdapter(private val items: ArrayList<PuppyFaqUiItem>, val onItemClickListener: (ProblemItem) -> Unit) :
    RecyclerView.Adapter<PuppyFaqAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.binding.apply {
            text.text = item.item.header
            // bgColor is used as a color resource id, resolved through the context.
            card.setCardBackgroundColor(context.getColor(item.bgColor))
            Glide.with(context)
                .load(holder.previewBaseUrl + item.item.picture + ".webp")
                .apply(AppUtils.createLoadingRequest(context))
                .into(image)
        }
        // A new listener is made on each bind, so a recycled view is tied to the entry now in its
        // position.
        holder.itemView.setOnClickListener(
            PuppyFaqItemClickListener(
                this,
                item
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(R.layout.puppy_faq_vertical_item, parent, false)
        return ViewHolder(CardTextItemBinding.bind(layout))
    }

    class ViewHolder(val binding: CardTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The image path is this folder, then picture, then ".webp"; picture "walk" loads
         * preview/walk.webp.
         */
        val previewBaseUrl = "file:///android_asset/puppyFAQ/preview/"
    }
}
