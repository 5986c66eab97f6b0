/*
 * Creates a new MarkerSpec on each get(). The activity is fetched and cast first, but it is not
 * passed to MarkerSpec.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import app.bridge.MarkerSpec
import dagger.internal.Factory as DependencyFactory

class ActivityDialogProvider(module: ActivityModule, private val activityProvider: ActivityScopeProvider) : DependencyFactory<MarkerSpec> {
    override fun get(): MarkerSpec {
        // The cast only succeeds when the scope provider was built with an id other than 0 and
        // holds a FragmentActivity. An id-0 provider returns a FragmentResultBus, and this line
        // would throw ClassCastException before any MarkerSpec is made.
        this.activityProvider.get() as FragmentActivity
        return MarkerSpec()
    }
}
