package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import r4.a_2
import r4.h_2

class ViewModelFactory<VM : ViewModel> @JvmOverloads constructor(
    private val viewModelCreator: h_2<VM>,
    private val initializer: a_2<VM>? = null,
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored; the cast is unchecked, so a mismatched type fails only where the
     * result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = viewModelCreator.get()
        // Runs once on each new instance, before it is returned.
        initializer?.accept(viewModel)
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
