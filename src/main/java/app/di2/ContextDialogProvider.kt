/*
 * Creates a PackageNameProvider per get() from the result of ContextProvider.contextOf for the
 * component's holder.
 */
package app.di2

import app.bridge.PackageNameProvider
import dagger.internal.Factory as DependencyFactory

class ContextDialogProvider(private val component: ContextProvider) : DependencyFactory<PackageNameProvider> {
    override fun get(): PackageNameProvider {
        return PackageNameProvider(ContextProvider.contextOf(this.component.holder))
    }
}
