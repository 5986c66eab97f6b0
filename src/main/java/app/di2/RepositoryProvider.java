/*
 * Dagger factory that answers each get with a new FirebaseTokenProvider typed as ResultListener.
 * The nested Holder creates the single shared factory on first access.
 */
package app.di2;

import app.analytics.ResultListener;
import app.bridge.FirebaseTokenProvider;

public final class RepositoryProvider implements dagger.internal.Factory<ResultListener> {

    public static final class Holder {
        public static final RepositoryProvider INSTANCE = new RepositoryProvider();
    }

    @Override
    public final ResultListener get() {
        return new FirebaseTokenProvider();
    }
}
