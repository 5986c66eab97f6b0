// Stand-in for Firebase Remote Config's set-settings task body (not served): applies the settings to
// the Remote Config instance.
package lm

import java.util.concurrent.Callable

class d_2(private val remoteConfig: g_2, private val settings: l_2) : Callable<Void?> {
    override fun call(): Void? {
        remoteConfig.settings = settings
        return null
    }
}
