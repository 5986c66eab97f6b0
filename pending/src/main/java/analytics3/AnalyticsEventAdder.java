/*
 * Registers one new Component into the registry builder's component list on each register call.
 */
package analytics3;

import components.Component;

import modules.Module;

import registry.ComponentRegistry;

public final class AnalyticsEventAdder implements ComponentRegistry.Provider, Module {

    @Override
    public final void register(ComponentRegistry.Builder builder) {
        builder.components.add(new Component());
    }
}
