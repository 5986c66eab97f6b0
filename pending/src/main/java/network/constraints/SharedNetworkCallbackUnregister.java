/*
 * Detaches one listener from the shared network callback. If that leaves no listeners, it
 * unregisters the shared callback and resets its cached network, cached state and registered flag.
 * All of this runs under SharedNetworkCallback.lock.
 */
package network.constraints;

import android.net.ConnectivityManager;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import work.WorkLogger;

public final class SharedNetworkCallbackUnregister implements Function0 {
    public final NetworkStateListener listener;
    public final ConnectivityManager connectivityManager;

    public SharedNetworkCallbackUnregister(NetworkStateListener networkStateListener, ConnectivityManager connectivityManager) {
        this.listener = networkStateListener;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public Object invoke() {
        boolean isEmpty;
        NetworkStateListener networkStateListener = this.listener;
        ConnectivityManager connectivityManager = this.connectivityManager;
        // Holding the lock across removal and the emptiness check stops another thread from adding
        // a listener between the check and the unregister.
        synchronized (SharedNetworkCallback.lock) {
            Map map = SharedNetworkCallback.listeners;
            // Removing a listener that is not in the map changes nothing.
            map.remove(networkStateListener);
            isEmpty = map.isEmpty();
            // The shared callback is dropped once its last listener is gone
            if (isEmpty) {
                WorkLogger logger = WorkLogger.get();
                String tag = NetworkConstraints.TAG;
                logger.debug(tag, "NetworkRequestConstraintController unregister shared callback");
                connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback);
                // Clearing these fields returns the shared state to its unregistered form, so a
                // later registration starts without stale values.
                SharedNetworkCallback.lastNetwork = null;
                SharedNetworkCallback.lastState = null;
                SharedNetworkCallback.registered = false;
            }
        }
        return Unit.INSTANCE;
    }
}
