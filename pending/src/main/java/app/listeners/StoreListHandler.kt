package app.listeners

import app.viewmodel.StoreListViewModel
import r4.Consumer

public class StoreListHandler : Consumer {
    /**
     * p0 must be a StoreListViewModel, or the cast throws ClassCastException.
     */
    override fun accept(p0: Any) {
        val viewModel = (p0 as StoreListViewModel)
        viewModel.onCreate()
    }
}
