package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ConstraintImageTextAltBinding

/**
 * Holder whose item view is the binding's rootView.
 */
class PlainViewHolder(
    val binding: ConstraintImageTextAltBinding
) : RecyclerView.ViewHolder(binding.rootView)
