package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.TwoTextAltBinding

/**
 * The item view is firstText, as in MenuItemHolder.
 */
class ProgressItemHolder(val binding: TwoTextAltBinding) : RecyclerView.ViewHolder(binding.firstText)
