package app.di2;

import android.content.Context;

public final class ContextProvider implements dagger.internal.Factory<Context> {
    public final ApplicationHolder holder;

    public ContextProvider(ApplicationHolder applicationHolder) {
        this.holder = applicationHolder;
    }

    public static Context contextOf(ApplicationHolder applicationHolder) {
        return applicationHolder.getContext();
    }

    @Override
    public final Context get() {
        // Reads holder.context on each call, so a later change to it is seen.
        return this.holder.getContext();
    }
}
