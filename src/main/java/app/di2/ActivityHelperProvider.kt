/*
 * Builds a new ReviewFlowLauncher on every get() around the scope provider's instance. That
 * instance must be a FragmentActivity, or the cast throws.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import app.bridge.ReviewFlowLauncher
import dagger.internal.Factory as DependencyFactory

class ActivityHelperProvider(module: ActivityModule, private val activityProvider: ActivityScopeProvider) : DependencyFactory<ReviewFlowLauncher> {
    override fun get(): ReviewFlowLauncher {
        return ReviewFlowLauncher(this.activityProvider.get() as FragmentActivity)
    }
}
