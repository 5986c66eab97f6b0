/*
 * Client side of FusedLocationProvider that writes each call into a Parcel and sends it over the
 * wrapped binder. The two getters use transactForReply and read a Location from the reply. The two
 * senders use transactOneway and read nothing back. Every request starts with this proxy's
 * descriptor as the interface token, so the remote stub can check it.
 */
package fusedlocation;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FusedLocationProviderProxy extends BinderProxy implements FusedLocationProvider {
	public FusedLocationProviderProxy(IBinder iBinder, String str) {
		super(iBinder, str);
	}

	@Override // fusedlocation.FusedLocationProvider
	public final Location getLastLocation() throws RemoteException {
		Parcel obtain = Parcel.obtain();
		obtain.writeInterfaceToken(this.descriptor);
		// transactForReply recycles the request parcel itself, so only the reply is recycled here,
		// after the Location has been read.
		Parcel transactForReply = transactForReply(obtain, 7);
		Location location = ParcelableHelper.readParcelable(transactForReply, Location.CREATOR);
		transactForReply.recycle();
		return location;
	}

	@Override // fusedlocation.FusedLocationProvider
	public final Location getLastLocationForTag(String str) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		obtain.writeInterfaceToken(this.descriptor);
		obtain.writeString(str);
		Parcel transactForReply = transactForReply(obtain, 80);
		Location location = ParcelableHelper.readParcelable(transactForReply, Location.CREATOR);
		transactForReply.recycle();
		return location;
	}

	@Override // fusedlocation.FusedLocationProvider
	public final void requestUpdates(CallbackRequest callbackRequest) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		obtain.writeInterfaceToken(this.descriptor);
		// The 1 marks a non-null object ahead of its fields; a null argument would throw a
		// NullPointerException at writeToParcel.
		obtain.writeInt(1);
		callbackRequest.writeToParcel(obtain, 0);
		// The request parcel is recycled inside transactOneway, so it must not be touched after
		// this call.
		transactOneway(obtain, 75);
	}

	@Override // fusedlocation.FusedLocationProvider
	public final void updateRequest(LocationRequestUpdate locationRequestUpdate) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		obtain.writeInterfaceToken(this.descriptor);
		obtain.writeInt(1);
		locationRequestUpdate.writeToParcel(obtain, 0);
		transactOneway(obtain, 59);
	}
}
