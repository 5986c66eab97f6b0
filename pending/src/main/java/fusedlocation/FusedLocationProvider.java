/*
 * Binder interface of the fused location service. Two calls return the last known location, with
 * or without an attribution tag; the other two send request objects.
 */
package fusedlocation;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface FusedLocationProvider extends IInterface {
	@Deprecated
	Location getLastLocation() throws RemoteException;

	Location getLastLocationForTag(String str) throws RemoteException;

	void requestUpdates(CallbackRequest callbackRequest) throws RemoteException;

	void updateRequest(LocationRequestUpdate locationRequestUpdate) throws RemoteException;
}
