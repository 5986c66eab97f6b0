/*
 * Row holder that uses the binding's cardView as its item view and exposes the binding to the
 * adapter.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.CardBinding

class BasicViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.cardView)
