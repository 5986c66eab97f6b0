/*
 * Listener callback stub that keeps the ListenerHolder for one registered location listener.
 * RemoveUpdatesOperation clears the holder's listener and key when the registration is dropped.
 */
package fusedlocation;

import apiclient.ListenerHolder;
import location.ListenerStubBase;
import location.LocationListener;

public final class LocationListenerCallback extends ListenerStubBase {
	public final ListenerHolder<LocationListener> listenerHolder;

	public LocationListenerCallback(ListenerHolder<LocationListener> listenerHolder) {
		super("com.google.android.gms.location.ILocationListener");
		this.listenerHolder = listenerHolder;
	}
}
