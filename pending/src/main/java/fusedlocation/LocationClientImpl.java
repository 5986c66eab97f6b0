/*
 * Location client that owns a LocationListenerRegistry built on the inherited service holder.
 * Before the base l() runs, it removes every listener the registry holds, while it holds the
 * registry's lock.
 */
package fusedlocation;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import common.ClientConfig;

public final class LocationClientImpl extends BaseLocationClient {
	public final LocationListenerRegistry registry;

	public LocationClientImpl(Context context, Looper looper, GoogleApiClient.b_2 connectionCallbacks, GoogleApiClient.c_2 connectionFailedListener, ClientConfig clientConfig) {
		super(context, looper, connectionCallbacks, connectionFailedListener, clientConfig);
		this.registry = new LocationListenerRegistry(serviceHolder);
	}

	@Override
	public final void l() {
		// Holding the registry lock keeps registrations made under the same lock from interleaving
		// with this cleanup.
		synchronized (this.registry) {
			// Listeners are removed only when m() returns true. A failure is logged and swallowed,
			// so super.l() still runs.
			if (m()) {
				try {
					LocationListenerRegistry locationListenerRegistry = this.registry;
					locationListenerRegistry.removeAllListeners();
				} catch (Exception e) {
					Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
				}
			}
			super.l();
		}
	}

	/**
	 * Always returns true.
	 */
	@Override
	public final boolean G() {
		return true;
	}
}
