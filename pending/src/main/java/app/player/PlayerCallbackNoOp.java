package app.player;

import events.EventSource;

/**
 * Same effect whether success is true or false.
 */
public final class PlayerCallbackNoOp implements EventSource.Listener {
    @Override
    public final void onResult(boolean success) {
        // Only touches the provider so that it is initialized.
        AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
    }
}
