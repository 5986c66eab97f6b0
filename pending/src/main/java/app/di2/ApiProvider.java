package app.di2;

import app.bridge.ExpertsChatResolver;

public final class ApiProvider implements un.b_2 {

    @Override
    public final Object get() {
        // Returns a fresh ExpertsChatResolver on every call; no instance is shared.
        return new ExpertsChatResolver();
    }
}
