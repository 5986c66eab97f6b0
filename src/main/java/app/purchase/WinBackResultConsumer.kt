/*
 * Reloads subscription info on the received WinBackPayWallViewModel; other types throw.
 */
package app.purchase

import androidx.core.util.Consumer

class WinBackResultConsumer : Consumer<Any> {
    override fun accept(it: Any) {
        (it as WinBackPayWallViewModel).loadSubscriptionInfo()
    }
}
