/*
 * Dagger factory that creates a new ExpertsChatResolver on every get call, with no dependencies.
 */
package app.di2;

import app.bridge.ExpertsChatResolver;

public final class ApiProvider implements dagger.internal.Factory<ExpertsChatResolver> {

    @Override
    public final ExpertsChatResolver get() {
        return new ExpertsChatResolver();
    }
}
