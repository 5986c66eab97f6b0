/*
 * Background step that checks every client in the map, then starts sign-in and connects the
 * clients. Clients whose f() is true and that are not marked optional count as required, and all
 * others as optional. With required clients, every one must check as 0; otherwise the first
 * optional client that checks as 0 is enough. A failing code is posted as a ConnectionFailedTask
 * and ends the step. On success, the sign-in client connects first, and then each client is either
 * connected or reported through a ClientUnavailableTask.
 */
package apiclient;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import connection.ConnectionStatus;

import internals.AvailabilityChecker;
import internals.BaseClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import signin.SignInClient;

public final class ConnectAllTask extends BackgroundTask {
    public final ConnectingState owner;
    public final HashMap clientStates;

    public ConnectAllTask(ConnectingState owner, HashMap clientStates) {
        super(owner);
        this.owner = owner;
        this.clientStates = clientStates;
    }

    @Override
    public final void execute() {
        ConnectingState state = this.owner;
        ClientImpl client = state.client;
        Context context = state.context;
        AvailabilityChecker checker = new AvailabilityChecker(state.availability);

        // Starting at -1 means an empty map leaves result nonzero and takes the failure path, as
        // does a map with no required clients and no optional ones.
        int result = -1;
        HashMap map = this.clientStates;
        ArrayList requiredClients = new ArrayList();
        ArrayList optionalClients = new ArrayList();

        Set keys = map.keySet();
        for (com.google.android.gms.common.api.a_2.f_2 apiClient : (Set<com.google.android.gms.common.api.a_2.f_2>) keys) {
            // The same map value is read here as a ConnectionProgress and later as the callbacks
            // handed to the client.
            if (apiClient.f() && !((ConnectionProgress) map.get(apiClient)).optional) {
                requiredClients.add(apiClient);
            } else {
                optionalClients.add(apiClient);
            }
        }

        int i = 0;
        if (requiredClients.isEmpty()) {
            // Without required clients, the first available optional client is enough
            int optionalCount = optionalClients.size();
            // Stops at the first success. Checks returning 2, 0, 5 end after the second client
            // with result 0, and if all fail the last code is kept.
            while (i < optionalCount) {
                result = checker.check(context, (com.google.android.gms.common.api.a_2.f_2) optionalClients.get(i));
                i += 1;
                if (result == 0) {
                    break;
                }
            }
        } else {
            int requiredCount = requiredClients.size();
            // Stops at the first failure, whose code becomes the status. Checks returning 0, 9 end
            // with result 9.
            while (i < requiredCount) {
                result = checker.check(context, (com.google.android.gms.common.api.a_2.f_2) requiredClients.get(i));
                i += 1;
                if (result != 0) {
                    break;
                }
            }
        }

        if (result != 0) {
            // Only the numeric code is known here, so the status carries no further details.
            ConnectionStatus status = new ConnectionStatus(result, null, null);
            ConnectionFailedTask failedTask = new ConnectionFailedTask(this, state, status);

            Handler handler = client.handler;
            Message message = handler.obtainMessage(1, failedTask);
            handler.sendMessage(message);
            return;
        }

        // Sign-in starts only when the state asks for it and a sign-in client exists; it is
        // started before any client is connected.
        if (state.useSignIn) {
            SignInClient signInClient = state.signInClient;
            if (signInClient != null) {
                signInClient.connect();
            }
        }

        Set keys2 = map.keySet();
        for (com.google.android.gms.common.api.a_2.f_2 apiClient : (Set<com.google.android.gms.common.api.a_2.f_2>) keys2) {
            BaseClient.ConnectionReportCallbacks callbacks = (BaseClient.ConnectionReportCallbacks) map.get(apiClient);
            // Clients whose f() is true are checked again here, so one that reports unavailable
            // now gets a ClientUnavailableTask instead of a connection. The other clients are
            // connected without a second check.
            if (apiClient.f() && checker.check(context, apiClient) != 0) {
                ClientUnavailableTask unavailableTask = new ClientUnavailableTask(state, callbacks);

                Handler handler = client.handler;
                Message message = handler.obtainMessage(1, unavailableTask);
                handler.sendMessage(message);
                continue;
            }
            // Hands the client the map value for that client as its callbacks.
            apiClient.t(callbacks);
        }
    }
}
