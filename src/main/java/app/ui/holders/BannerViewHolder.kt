/*
 * Holds a banner item's binding and uses its card view as the recycled item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ItemBannerBinding

class BannerViewHolder(
    val binding: ItemBannerBinding
) : RecyclerView.ViewHolder(binding.card)
