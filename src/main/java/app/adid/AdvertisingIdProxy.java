/*
 * Client side of the advertising-ID Binder interface. Each call writes the service's interface
 * token into a request parcel, sends it through BinderProxy.transact, reads the reply and then
 * recycles it. The request itself is recycled inside transact. getId uses code 1 and reads a
 * string. isLimitAdTrackingEnabled uses code 2, writes the int 1, and returns true for any nonzero
 * reply int.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdService {
    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transact(request, 1);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int none = AdvertisingIdConstants.VALUE_NONE;
        request.writeInt(1);
        Parcel reply = transact(request, 2);
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }
}
