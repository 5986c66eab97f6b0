/*
 * Tracks this client's remote registrations in three maps, each guarded by its own lock. It
 * registers a listener with the location service, and removes every tracked registration.
 * registerListener fills listenerMap, keyed by the holder's ListenerKey, and sends an update of
 * kind 1. removeAllListeners sends a kind 2 update for each value in all three maps, then clears
 * each map. Both need a connected client, which registerListener checks first; removeAllListeners
 * does not check.
 */
package fusedlocation;

import android.os.RemoteException;

import apiclient.ListenerHolder;

import com.google.android.gms.location.LocationRequest;

import java.util.Collection;
import java.util.HashMap;

public final class LocationListenerRegistry {
	/**
	 * Maps ListenerKey to LocationListenerCallback and is synchronized on itself;
	 * RemoveUpdatesOperation also removes entries from it.
	 */
	public final HashMap listenerMap;
	/**
	 * Its values are cast to LocationListenerApi and removed through requestUpdates with a
	 * CallbackRequest of kind 2.
	 */
	public final HashMap pendingIntentMap;
	/**
	 * Its values are cast to LocationProviderApi and removed through updateRequest with that
	 * object in the fifth slot.
	 */
	public final HashMap holderMap;
	public final LocationServiceHolder serviceHolder;

	public LocationListenerRegistry(LocationServiceHolder locationServiceHolder) {
		HashMap hashMap = new HashMap();
		this.listenerMap = hashMap;
		HashMap hashMap2 = new HashMap();
		this.pendingIntentMap = hashMap2;
		HashMap hashMap3 = new HashMap();
		this.holderMap = hashMap3;
		this.serviceHolder = locationServiceHolder;
	}

	/**
	 * Registers a listener. A holder whose key is null is skipped with no remote call. Otherwise
	 * the callback is sent to the service with the request wrapped in a LocationRequestInternal.
	 */
	public final void registerListener(LocationRequest locationRequest, ListenerHolder listenerHolder, LocationCallbackStub locationCallbackStub) throws RemoteException {
		LocationListenerCallback locationListenerCallback;
		// Fails before any map change if the client is not connected.
		this.serviceHolder.client.checkConnected();
		ListenerHolder.ListenerKey listenerKey = listenerHolder.listenerKey;
		if (listenerKey == null) {
			locationListenerCallback = null;
		} else {
			synchronized (this.listenerMap) {
				// A second registration with an equal key reuses the existing callback, so the
				// service sees the same binder object and the map keeps one entry.
				locationListenerCallback = (LocationListenerCallback) this.listenerMap.get(listenerKey);
				if (locationListenerCallback == null) {
					locationListenerCallback = new LocationListenerCallback(listenerHolder);
				}
				this.listenerMap.put(listenerKey, locationListenerCallback);
			}
		}
		if (locationListenerCallback == null) {
			return;
		}
		FusedLocationProvider service = this.serviceHolder.getService();
		// Only the request, the default clients and Long.MAX_VALUE are set; every flag is false
		// and every other reference is null.
		LocationRequestInternal locationRequestInternal = new LocationRequestInternal(locationRequest, LocationRequestInternal.DEFAULT_CLIENTS, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
		service.updateRequest(new LocationRequestUpdate(1, locationRequestInternal, locationListenerCallback, null, null, locationCallbackStub));
	}

	/**
	 * Sends a removal for each non-null entry, map by map, and clears each map even if it held
	 * only nulls. A RemoteException stops the loop and leaves later entries and maps in place.
	 */
	public final void removeAllListeners() throws RemoteException {
		synchronized (this.listenerMap) {
			for (LocationListenerCallback locationListenerCallback : (Collection<LocationListenerCallback>) this.listenerMap.values()) {
				if (locationListenerCallback != null) {
					this.serviceHolder.getService().updateRequest(new LocationRequestUpdate(2, null, locationListenerCallback, null, null, null));
				}
			}
			// The map is cleared only after every removal call for it has succeeded.
			this.listenerMap.clear();
		}
		synchronized (this.holderMap) {
			for (LocationProviderApi locationProviderApi : (Collection<LocationProviderApi>) this.holderMap.values()) {
				if (locationProviderApi != null) {
					this.serviceHolder.getService().updateRequest(new LocationRequestUpdate(2, null, null, null, locationProviderApi, null));
				}
			}
			this.holderMap.clear();
		}
		synchronized (this.pendingIntentMap) {
			for (LocationListenerApi locationListenerApi : (Collection<LocationListenerApi>) this.pendingIntentMap.values()) {
				if (locationListenerApi != null) {
					this.serviceHolder.getService().requestUpdates(new CallbackRequest(2, null, locationListenerApi, null));
				}
			}
			this.pendingIntentMap.clear();
		}
	}
}
