/*
 * Dagger factory returning a new NoOpCallback as the VoidCallback on every get. Holder keeps one
 * shared factory, created when Holder is first used.
 */
package app.di2;

import app.analytics.VoidCallback;
import app.bridge.NoOpCallback;

public final class DataProvider implements dagger.internal.Factory<VoidCallback> {

    public static final class Holder {
        public static final DataProvider INSTANCE = new DataProvider();
    }

    @Override
    public final VoidCallback get() {
        return new NoOpCallback();
    }
}
