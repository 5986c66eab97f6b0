/*
 * Binder interface with one call that sends a Bundle and gets a Bundle back. The nested Proxy
 * makes the call over a remote binder.
 */
package installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.BaseStub;

public interface InstallReferrerService extends IInterface {

	public static abstract class Stub extends BaseStub implements InstallReferrerService {
		public static final int NONE;

		public static final class Proxy extends BaseProxy implements InstallReferrerService {
			public Proxy(IBinder iBinder) {
				super(iBinder);
			}

			/**
			 * Sends the bundle with transaction code 1, rethrows any exception from the reply,
			 * then reads the returned Bundle.
			 */
			@Override
			public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
				// The 1 marks a non-null Bundle; a null bundle would throw a NullPointerException
				// at writeToParcel.
				obtain.writeInt(1);
				bundle.writeToParcel(obtain, 0);
				Parcel obtain2 = Parcel.obtain();
				try {
					this.remote.transact(1, obtain, obtain2, 0);
					obtain2.readException();
				} catch (RuntimeException | RemoteException e) {
					obtain2.recycle();
					throw e;
				} finally {
					// The request parcel is recycled on every path. The reply is recycled on
					// an exception or after it has been read.
					obtain.recycle();
				}
				Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
				// A leading 0 in the reply means the service returned no Bundle, so the result is
				// null.
				Bundle bundle2 = obtain2.readInt() == 0 ? null : creator.createFromParcel(obtain2);
				obtain2.recycle();
				return bundle2;
			}
		}

		static {
			NONE = 0;
		}
	}

	Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
