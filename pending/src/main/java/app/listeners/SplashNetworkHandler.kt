package app.listeners

import app.viewmodel.SplashViewModel
import r4.Consumer

class SplashNetworkHandler : Consumer {
    /**
     * p0 must be a SplashViewModel. Any other type throws ClassCastException here.
     */
    override fun accept(p0: Any) {
        (p0 as SplashViewModel)?.onCreate()
    }
}
