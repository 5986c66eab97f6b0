/*
 * On any result, ignoring its value, runs work through the splash view model's doWork that waits
 * 500 ms and then calls proceedOnStart(false).
 */
package app.viewmodel

import app.navigation.Identifiable
import app.navigation.ResultCallback
import kotlinx.coroutines.delay

class SplashSubscribeCallback(
    private val viewModel: SplashViewModel
) : ResultCallback {
    override fun onResult(result: Identifiable) {
        viewModel.apply {
            doWork {
                delay(500L)
                viewModel.proceedOnStart(false)
            }
        }
    }
}
