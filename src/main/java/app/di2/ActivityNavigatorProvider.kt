/*
 * Builds a new PurchaseResolverNativeImpl on every get() from the scope provider's instance. That
 * instance is cast to FragmentActivity, which throws if it holds anything else.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import app.bridge.PurchaseResolverNativeImpl
import dagger.internal.Factory as DependencyFactory

class ActivityNavigatorProvider(module: ActivityModule, private val activityProvider: ActivityScopeProvider) : DependencyFactory<PurchaseResolverNativeImpl> {
    override fun get(): PurchaseResolverNativeImpl {
        return PurchaseResolverNativeImpl(this.activityProvider.get() as FragmentActivity)
    }
}
