package app.auth;

import androidx.annotation.NonNull;

/**
 * Forwards each ServiceClient connection failure, with its yg.b_2 result unchanged, to the i
 * method of the wrapped ah.k_2.
 */
public final class ResultCallbackAdapter implements ServiceClient.ConnectionFailedListener {
    public final ah.k_2 delegate;

    public ResultCallbackAdapter(ah.k_2 listener) {
        this.delegate = listener;
    }

    @Override
    public final void onConnectionFailed(@NonNull yg.b_2 result) {
        this.delegate.i(result);
    }
}
