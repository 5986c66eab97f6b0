/*
 * Base for local binder objects that registers itself under a descriptor and forwards incoming
 * transactions to dispatchTransaction. Subclasses override dispatchTransaction to handle codes and
 * return true for the ones they handle.
 */
package fusedlocation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
	public BinderStub(String str) {
		// attachInterface registers this object under the descriptor, so a query for that
		// descriptor in the same process returns this object.
		attachInterface(this, str);
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	public boolean dispatchTransaction(Parcel data, int code) throws RemoteException {
		throw null;
	}

	@Override
	public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
		// For codes up to 16777215, the interface token is checked before dispatch, and a token
		// mismatch throws.
		if (i <= 16777215) {
			parcel.enforceInterface(getInterfaceDescriptor());
		} else if (super.onTransact(i, parcel, parcel2, i2)) {
			return true;
		}
		return dispatchTransaction(parcel, i);
	}
}
