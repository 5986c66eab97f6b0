/*
 * Dagger factory producing a new ContentRepositoryStub each time get is called. Holder keeps one
 * factory, created on first access.
 */
package app.di2;

import app.repository2.ContentRepositoryStub;

public final class ServiceProvider implements dagger.internal.Factory<ContentRepositoryStub> {

    public static final class Holder {
        public static final ServiceProvider INSTANCE = new ServiceProvider();
    }

    @Override
    public final ContentRepositoryStub get() {
        return new ContentRepositoryStub();
    }
}
