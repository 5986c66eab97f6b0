/*
 * Receives connection reports for one client and hands them to the owning manager's handler
 * thread. onConnectionResult only posts a ConnectionResultRunnable carrying this object and the
 * status. deliverResult looks up the connection registered under this callback's key and passes
 * the status to its handleFailure.
 */
package apiclient;

import android.os.Handler;

import androidx.annotation.NonNull;

import connection.ConnectionStatus;

import internals.AccountAccessor;
import internals.BaseClient;

import java.util.Map;
import java.util.Set;

public final class ClientConnectionCallbacks implements BaseClient.ConnectionReportCallbacks {
    public final ApiManager owner;
    public AccountAccessor accountAccessor = null;
    public Set scopes = null;
    public boolean connected = false;
    public final com.google.android.gms.common.api.a_2.f_2 client;
    public final ApiKey clientKey;

    public ClientConnectionCallbacks(ApiManager apiManager, com.google.android.gms.common.api.a_2.f_2 client, ApiKey apiKey) {
        this.owner = apiManager;
        this.client = client;
        this.clientKey = apiKey;
    }

    @Override
    public final void onConnectionResult(@NonNull ConnectionStatus status) {
        Handler handler = this.owner.handler;
        handler.post(new ConnectionResultRunnable(this, status));
    }

    public final void deliverResult(ConnectionStatus status) {
        Map map = this.owner.connections;
        // Null when no connection is registered under the key; the status is then dropped.
        ApiConnection apiConnection = (ApiConnection) map.get(this.clientKey);
        if (apiConnection != null) {
            apiConnection.handleFailure(status);
        }
    }
}
