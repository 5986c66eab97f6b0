/*
 * Operation that unregisters one location listener. It builds the same kind of key that
 * registration uses, removes the matching callback from the registry, and detaches that callback's
 * holder. It then asks the service to remove the request, passing a callback stub so that the
 * service's status reply completes this operation.
 */
package fusedlocation;

import android.os.RemoteException;

import apiclient.ApiClientImpl;
import apiclient.ListenerHolder;
import common.Checks;
import location.LocationListener;

public final class RemoveUpdatesOperation extends LocationOperation {
	public final LocationListener listener;

	/**
	 * The listener argument is stored in a LocationListener field, so its type has to be
	 * assignable to LocationListener.
	 */
	public RemoveUpdatesOperation(ApiClientImpl apiClient, com.onesignal.o_2.b_2 locationListener) {
		super(apiClient);
		this.listener = locationListener;
	}

	@Override // com.google.android.gms.common.api.internal.a_2
	public final void j(com.google.android.gms.common.api.a_2.b_2 anyClient) throws RemoteException {
		LocationClientImpl locationClientImpl = (LocationClientImpl) anyClient;
		LocationListener locationListener = this.listener;
		String simpleName = LocationListener.class.getSimpleName();
		Checks.checkNotNull(locationListener, "Listener must not be null");
		Checks.checkNotEmpty(simpleName, "Listener type must not be empty");
		// The key pairs the listener with LocationListener's simple name, which is the name
		// RequestUpdatesOperation gives its ListenerHolder; an equal key can then find the
		// registered entry.
		ListenerHolder.ListenerKey listenerKey = new ListenerHolder.ListenerKey<>(locationListener, simpleName);
		LocationCallbackStub locationCallbackStub = new LocationCallbackStub(this);
		LocationListenerRegistry locationListenerRegistry = locationClientImpl.registry;
		locationListenerRegistry.serviceHolder.client.checkConnected();
		synchronized (locationListenerRegistry.listenerMap) {
			// When nothing is registered under the key, no remote call is made here.
			LocationListenerCallback locationListenerCallback = (LocationListenerCallback) locationListenerRegistry.listenerMap.remove(listenerKey);
			if (locationListenerCallback != null) {
				// The listener and key are cleared while the callback's lock is held, so this
				// holder no longer refers to the listener.
				synchronized (locationListenerCallback) {
					ListenerHolder listenerHolder = locationListenerCallback.listenerHolder;
					listenerHolder.listener = null;
					listenerHolder.listenerKey = null;
				}
				// Kind 2 removes the registration of this callback; the stub passes the service's
				// status back to this operation.
				locationListenerRegistry.serviceHolder.getService().updateRequest(new LocationRequestUpdate(2, null, locationListenerCallback, null, null, locationCallbackStub));
			}
		}
	}
}
