package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ProductItemBinding

/** A product row of the store's product list. */
class SectionBindingHolder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root)
