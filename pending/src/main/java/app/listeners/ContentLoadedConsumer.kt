/*
 * Casts the incoming value to PuppyFAQViewModel and launches a LoadWelcomeInfoCoroutine on it, so
 * any other type throws ClassCastException.
 */
package app.listeners

import app.viewmodel.LoadWelcomeInfoCoroutine
import app.viewmodel.PuppyFAQViewModel
import androidx.core.util.Consumer

class ContentLoadedConsumer : Consumer<Any?> {

    override fun accept(t: Any?) {
        val viewModel = t as PuppyFAQViewModel
        viewModel.launchJob(LoadWelcomeInfoCoroutine(viewModel, null))
    }
}
