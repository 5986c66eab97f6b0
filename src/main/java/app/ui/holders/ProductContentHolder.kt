/*
 * Row holder whose bind builds a product grid in the second recycler view. Product clicks are
 * routed through a type-0 MultiActionCallback back to this holder's onProductClickListener.
 */
package app.ui.holders

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.models.data.Product
import com.weldalio.android.models.domain.ProductContentItem
import app.adapter.ProductAdapter
import app.binding.DualRecyclerBinding2

class ProductContentHolder(
    val binding: DualRecyclerBinding2,
    val spanCount: Int,
    val onProductClickListener: (Product) -> Unit,
) : RecyclerView.ViewHolder(binding.firstRecyclerView) {

    fun bind(dataItem: ProductContentItem) {
        with(binding.secondRecyclerView) {
            // A new adapter is created on every bind, replacing the previous item's products.
            adapter = ProductAdapter(dataItem.productsList, spanCount, MultiActionCallback(0, this@ProductContentHolder))
            setHasFixedSize(true)
            // The grid always has two columns; spanCount goes to the adapter, not to the layout
            // manager.
            layoutManager = GridLayoutManager(context, 2)
        }
    }
}
