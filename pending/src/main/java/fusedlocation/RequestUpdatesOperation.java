/*
 * Operation that registers a location listener for a request. It binds the listener to the calling
 * thread's Looper through a ListenerHolder. It then registers the holder with the client's
 * registry, which sends the request to the location service together with a callback stub that
 * completes this operation.
 */
package fusedlocation;

import android.os.Looper;
import android.os.RemoteException;

import apiclient.ApiClientImpl;
import apiclient.ListenerHolder;
import common.Checks;
import location.LocationListener;

import com.google.android.gms.location.LocationRequest;

public final class RequestUpdatesOperation extends LocationOperation {
	public final LocationRequest request;
	public final com.onesignal.o_2.b_2 listener;

	public RequestUpdatesOperation(ApiClientImpl apiClient, LocationRequest locationRequest, com.onesignal.o_2.b_2 locationListener) {
		super(apiClient);
		this.request = locationRequest;
		this.listener = locationListener;
	}

	@Override // com.google.android.gms.common.api.internal.a_2
	public final void j(com.google.android.gms.common.api.a_2.b_2 anyClient) throws RemoteException {
		LocationClientImpl locationClientImpl = (LocationClientImpl) anyClient;
		LocationCallbackStub locationCallbackStub = new LocationCallbackStub(this);
		LocationRequest locationRequest = this.request;
		com.onesignal.o_2.b_2 locationListener = this.listener;
		// The calling thread must have prepared a Looper, because the holder is tied to that
		// Looper.
		Checks.checkState("Can't create handler inside thread that has not called Looper.prepare()", Looper.myLooper() != null);
		Looper looper = Looper.myLooper();
		String simpleName = LocationListener.class.getSimpleName();
		Checks.checkNotNull(looper, "Looper must not be null");
		// The holder's simple name matches the one RemoveUpdatesOperation uses for its key, so a
		// later removal can find this registration.
		ListenerHolder locationListenerHolder = new ListenerHolder<>(looper, locationListener, simpleName);
		// Registration runs under the registry lock, which LocationClientImpl.l() also takes
		// during cleanup.
		synchronized (locationClientImpl.registry) {
			locationClientImpl.registry.registerListener(locationRequest, locationListenerHolder, locationCallbackStub);
		}
	}
}
