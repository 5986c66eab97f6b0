/*
 * Casts its argument to SplashViewModel and calls onCreate with the process-wide lifecycle owner;
 * any other type throws ClassCastException.
 */
package app.listeners

import app.viewmodel.SplashViewModel
import androidx.core.util.Consumer
import androidx.lifecycle.ProcessLifecycleOwner

class SplashNetworkHandler : Consumer<Any> {
    override fun accept(p0: Any) {
        (p0 as SplashViewModel)?.onCreate(ProcessLifecycleOwner.get())
    }
}
