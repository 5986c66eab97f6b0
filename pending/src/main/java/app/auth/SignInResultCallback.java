/*
 * Sends the outcome of an ActivityHolder step to its ServiceClient's connectionListener. Success
 * passes yg.b_2.z and returns true. Failure passes the given result, then stores that result's e
 * value and the current wall-clock millis on the client.
 */
package app.auth;

import android.os.Bundle;

public final class SignInResultCallback extends ActivityHolder {
    public final ServiceClient client;

    public SignInResultCallback(ServiceClient serviceClient, int i, Bundle bundle) {
        super(serviceClient, i, bundle);
        this.client = serviceClient;
    }

    @Override
    public final boolean handleSuccess() {
        this.client.connectionListener.onConnectionResult(yg.b_2.z);
        return true;
    }

    @Override
    public final void handleFailure(yg.b_2 result) {
        ServiceClient serviceClient = this.client;
        serviceClient.connectionListener.onConnectionResult(result);
        serviceClient.lastErrorCode = result.e;
        serviceClient.lastFailureTime = System.currentTimeMillis();
    }
}
