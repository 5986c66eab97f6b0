/*
 * Returns a new UserIdCallback on every get(). contextOf is called for the holder, but its result
 * is not used.
 */
package app.di2

import app.bridge.UserIdCallback
import dagger.internal.Factory as DependencyFactory

class ContextStubProvider(private val component: ContextProvider) : DependencyFactory<UserIdCallback> {
    override fun get(): UserIdCallback {
        ContextProvider.contextOf(this.component.holder)
        return UserIdCallback()
    }
}
