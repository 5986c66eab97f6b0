/*
 * Forwards ServiceClient connection events to a wrapped ah.d_2. A connection calls T with null,
 * and a suspension passes its int straight to h.
 */
package app.auth;

public final class ClientCallbacksAdapter implements ServiceClient.ConnectionCallbacks {
    public final ah.d_2 delegate;

    public ClientCallbacksAdapter(ah.d_2 callbacks) {
        this.delegate = callbacks;
    }

    @Override
    public final void onConnected() {
        this.delegate.T(null);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.delegate.h(i);
    }
}
