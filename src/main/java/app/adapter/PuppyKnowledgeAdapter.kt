/*
 * Shows puppy FAQ entries as cards, each sized to 80% of the screen width. A card shows the
 * entry's header, a background colour and a preview image that Glide loads from the app's bundled
 * assets. onCreateViewHolder fixes the card width, and onBindViewHolder fills the card from the
 * PuppyFaqUiItem at that position. A tap hands the wrapped FAQ item to the FragmentCallback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.lanvolor.FragmentCallback
import app.helpers.AppUtils
import com.bumptech.glide.Glide
import com.weldalio.android.R

class PuppyKnowledgeAdapter(
    val items: ArrayList<PuppyFaqUiItem>,
    val onItemClickListener: FragmentCallback,
) : RecyclerView.Adapter<PuppyKnowledgeAdapter.PuppyKnowledgeViewHolder>() {

    class PuppyKnowledgeViewHolder(
        val binding: CardItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Previews come from the app's bundled assets. The file name is the item's picture
         * name plus ".webp", e.g. picture "walk" gives ".../preview/walk.webp".
         */
        val previewBaseUrl: String = "file:///android_asset/puppyFAQ/preview/"
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PuppyKnowledgeViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val params = binding.root.layoutParams
        val width = parent.resources.displayMetrics.widthPixels
        // The card width is 80% of the display width in pixels, truncated by toInt, so 1080 px
        // gives 864. This overrides the width set by the inflated layout.
        params.width = (width * 0.8f).toInt()
        binding.root.layoutParams = params
        return PuppyKnowledgeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PuppyKnowledgeViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        val binding = holder.binding
        binding.text.text = item.item.header
        // bgColor is a colour resource id, resolved through the item view's context.
        binding.card.setCardBackgroundColor(context.getColor(item.bgColor))
        val url = holder.previewBaseUrl + item.item.picture + ".webp"
        // The asset URL is loaded into the image with the loading request built by AppUtils. Glide
        // replaces any earlier load into the same view when a holder is rebound.
        Glide.with(context)
            .load(url)
            .apply(AppUtils.createLoadingRequest(context))
            .into(binding.image)
        // Each bind sets a new listener for this position's item, and a tap reports the FAQ entry
        // itself, not its UI wrapper.
        binding.root.setOnClickListener {
            onItemClickListener.invoke(item.item)
        }
    }
}
