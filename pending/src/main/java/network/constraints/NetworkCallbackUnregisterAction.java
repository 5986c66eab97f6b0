/*
 * When invoked, unregisters a network callback from ConnectivityManager, but only if the shared
 * BooleanHolder flag is true. Otherwise it does nothing, and it returns Unit in both cases.
 */
package network.constraints;

import android.net.ConnectivityManager;

import internal.BooleanHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import work.WorkLogger;

public final class NetworkCallbackUnregisterAction implements Function0 {
    public final BooleanHolder constraints;
    public final ConnectivityManager connectivityManager;
    public final NetworkRequestCallback callback;

    public NetworkCallbackUnregisterAction(BooleanHolder constraints, ConnectivityManager connectivityManager, NetworkRequestCallback callback) {
        this.constraints = constraints;
        this.connectivityManager = connectivityManager;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // ConnectivityManager throws IllegalArgumentException when asked to unregister a callback
        // it does not hold, so unregistering is limited to the case where the flag is set.
        if (this.constraints.value) {
            WorkLogger logger = WorkLogger.get();
            String tag = NetworkConstraints.TAG;
            logger.debug(tag, "NetworkRequestConstraintController unregister callback");
            this.connectivityManager.unregisterNetworkCallback(this.callback);
        }
        return Unit.INSTANCE;
    }
}
