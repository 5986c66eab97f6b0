/*
 * Base for binder proxies that holds the remote IBinder and the interface descriptor that
 * subclasses write as the token. It offers two send helpers, and each recycles the request parcel
 * it is given.
 */
package fusedlocation;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
	public final IBinder binder;
	public final String descriptor;

	public BinderProxy(IBinder iBinder, String str) {
		this.binder = iBinder;
		this.descriptor = str;
	}

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}

	/**
	 * The caller owns the returned reply and must recycle it. On an exception it is recycled
	 * here.
	 */
	public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		try {
			binder.transact(code, data, obtain, 0);
			obtain.readException();
			return obtain;
		} catch (RuntimeException | RemoteException e) {
			obtain.recycle();
			throw e;
		} finally {
			data.recycle();
		}
	}

	/**
	 * transact with flags 0 waits for the reply; readException rethrows any exception the service
	 * wrote. Both parcels are recycled on every path, so callers must not reuse data.
	 */
	public final void transactOneway(Parcel data, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			binder.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
}
