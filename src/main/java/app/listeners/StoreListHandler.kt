/*
 * Casts its argument to StoreListViewModel and runs loadProducts inside the view model's doWork;
 * other types throw ClassCastException.
 */
package app.listeners

import app.viewmodel.StoreListViewModel
import app.viewmodel.loadProducts
import androidx.core.util.Consumer

public class StoreListHandler : Consumer<Any> {
    override fun accept(p0: Any) {
        val viewModel = (p0 as StoreListViewModel)
        viewModel.doWork { viewModel.loadProducts() }
    }
}
