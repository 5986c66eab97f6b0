/*
 * Holder that exposes a title card binding and uses its card view as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.TitleCardBinding

class TitleViewHolder3(val binding: TitleCardBinding) : RecyclerView.ViewHolder(binding.cardView)
