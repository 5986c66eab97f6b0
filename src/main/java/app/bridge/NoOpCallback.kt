/*
 * Implements VoidCallback by doing nothing when onComplete is called.
 */
package app.bridge

import app.analytics.VoidCallback

internal class NoOpCallback : VoidCallback {

    override fun onComplete() {
        // ignored
    }
}
