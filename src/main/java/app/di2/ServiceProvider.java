package app.di2;

import app.repository2.ContentRepositoryStub;

public final class ServiceProvider implements dagger.internal.Factory {

    public static final class Holder {
        public static final ServiceProvider INSTANCE = new ServiceProvider();
    }

    @Override
    public final Object get() {
        // Each call builds a new ContentRepositoryStub; nothing is cached here.
        return new ContentRepositoryStub();
    }
}
