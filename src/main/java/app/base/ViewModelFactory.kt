/*
 * Makes each ViewModel by taking a new object from the provider. It then runs the optional
 * initializer on that object before returning it to ViewModelProvider.
 */
package app.base

import app.provider.ObjectProvider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.core.util.Consumer
class ViewModelFactory<VM : ViewModel>(
    private val viewModelCreator: ObjectProvider<VM>,
    private val initializer: Consumer<in VM>?,
) : ViewModelProvider.Factory {
    /** Without an initializer; a trailing lambda `ViewModelFactory { ... }` is the creator. */
    constructor(viewModelCreator: ObjectProvider<VM>) : this(viewModelCreator, null)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = viewModelCreator.get()
        initializer?.accept(viewModel)
        // The modelClass argument is ignored, so the cast is unchecked. A request for a class
        // other than VM fails only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
