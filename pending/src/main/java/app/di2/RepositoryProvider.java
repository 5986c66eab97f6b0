package app.di2;

import app.bridge.FirebaseTokenProvider;

public final class RepositoryProvider implements dagger.internal.Factory {

    public static final class Holder {
        public static final RepositoryProvider INSTANCE = new RepositoryProvider();
    }

    @Override
    public final Object get() {
        // Each call returns a new FirebaseTokenProvider; no token state is kept here.
        return new FirebaseTokenProvider();
    }
}
